/*
 * Binds CommandListener to the potions order and contrabandAskPot permission.
 */
package renvovel.Guard;

public class CommandListenerPot extends CommandListener {

	public CommandListenerPot(Main plugin) {
		super(plugin, plugin.contrabandAskPot, "hand over your potions");
	}
}
