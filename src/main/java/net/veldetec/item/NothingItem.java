/*
 * Defines an item that stacks to one and has common rarity.
 */
package net.veldetec.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class NothingItem extends Item {
	public NothingItem() {
		super(new Item.Properties().stacksTo(1).rarity(Rarity.COMMON));
	}
}
