/*
 * Common Fabric entry point; onInitialize only writes one info line through the SLF4J logger named
 * by MOD_ID.
 */
package jalteto.bombsquadallay;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Bombsquadallay implements ModInitializer {
	public static final String MOD_ID = "bombsquadallay";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world!");
	}
}
