/*
 * Binds CommandListener to the sword order and contrabandAskSword permission.
 */
package renvovel.Guard;

public class CommandListenerSword extends CommandListener {

	public CommandListenerSword(Main plugin) {
		super(plugin, plugin.contrabandAskSword, "hand over your sword");
	}
}
