/*
 * Binds CommandListener to the arrows order and contrabandAskArrow permission.
 */
package renvovel.Guard;

public class CommandListenerArrow extends CommandListener {

	public CommandListenerArrow(Main plugin) {
		super(plugin, plugin.contrabandAskArrow, "hand over your arrows");
	}
}
