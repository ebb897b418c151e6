/*
 * Binds CommandListener to the get-out order and contrabandAskGo permission.
 */
package renvovel.Guard;

public class CommandListenerGo extends CommandListener {

	public CommandListenerGo(Main plugin) {
		super(plugin, plugin.contrabandAskGo, "get out");
	}
}
