package net.minecraft;

/** Stand-in for the game's armour item: the equipment slot it is worn in (0 head, 1 chest). */
public class ArmorItem extends class_124 {

	public final int slot;

	public ArmorItem(int id, int slot) {
		super(id);
		this.slot = slot;
	}
}
