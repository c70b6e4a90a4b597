// Stand-in for FML's FMLCommonSetupEvent: the host is not available here.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
