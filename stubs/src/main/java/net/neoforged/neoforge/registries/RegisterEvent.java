// Stand-in for NeoForge's RegisterEvent: one event in which every deferred register binds its entries.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
}
