/*
 * Binds CommandListener to the bow order and contrabandAskBow permission.
 */
package renvovel.Guard;

public class CommandListenerBow extends CommandListener {

	public CommandListenerBow(Main plugin) {
		super(plugin, plugin.contrabandAskBow, "hand over your bow");
	}
}
