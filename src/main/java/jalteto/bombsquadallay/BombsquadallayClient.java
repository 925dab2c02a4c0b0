/*
 * Client-only Fabric entry point, marked @Environment(CLIENT), whose onInitializeClient does no
 * setup.
 */
package jalteto.bombsquadallay;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class BombsquadallayClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
