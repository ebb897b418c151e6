/*
 * Binds CommandListener to the drugs order and contrabandAskDrug permission.
 */
package renvovel.Guard;

public class CommandListenerDrug extends CommandListener {

	public CommandListenerDrug(Main plugin) {
		super(plugin, plugin.contrabandAskDrug, "hand over your drugs");
	}
}
