package net.galvinix.sdk_api.utils;

import java.util.Random;

import net.minecraft.class_124;
import net.minecraft.class_18;
import net.minecraft.class_31;
import net.minecraft.class_54;
import net.minecraft.class_57;

public class SdkTools {

	public static Random random = new Random();

	public static boolean onGroundOrInWater(class_18 world, class_57 e) {
		return e.field_1623 || e.method_1334();
	}

	/**
	 * Uses up one unit of the first stack of itemId in the main inventory: a damageable item takes
	 * one damage, any other loses one from its count. A stack used up becomes one emptyItemId, or
	 * leaves the slot empty when emptyItemId is 0. Returns 1 when a unit was used, 0 when there is
	 * none.
	 */
	public static int useItemInInventory(class_54 p, int itemId, int emptyItemId) {
		class_31[] main = p.field_519.field_745;
		for (int i = 0; i < main.length; i++) {
			class_31 itemstack = main[i];
			if (itemstack == null || itemstack.field_753 != itemId) {
				continue;
			}
			// A damageable item is worn one step. A plain item, like a single ammo item on reload,
			// loses one from its count.
			if (itemstack.method_694().method_464() > 0) {
				itemstack.method_691(1, p);
			} else {
				itemstack.field_751--;
			}
			if (itemstack.field_751 <= 0) {
				// emptyItemId is looked up in class_124.field_468. A 0 means no replacement.
				main[i] = emptyItemId == 0 ? null : new class_31(class_124.field_468[emptyItemId], 1);
			}
			// Only the first matching stack is touched, even when several are present.
			return 1;
		}
		return 0;
	}
}
