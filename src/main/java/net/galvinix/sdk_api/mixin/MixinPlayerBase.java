/*
 * Adds gun recoil, sniper zoom, night vision, scuba and jetpack behaviour to class_54 and exposes
 * it through RecoilAccess, so packets and other code can read and set it. The tick hook runs
 * handleRecoil, then mod_SdkBase.countDownTimers, then checks slots of field_519.field_746: slot 2
 * drives the jetpack and scuba handlers and slot 3 drives night vision. Jetpack state is kept in
 * byte slots 28 and 27 of field_1616 and read with a bit test, while recoil, zoom and night-vision
 * state are plain fields on each player. Damage taken while riding an SdkVehicle is rescaled and
 * returned early.
 */
package net.galvinix.sdk_api.mixin;

import net.galvinix.sdk_api.ingame.mod_SdkBase;
import net.galvinix.sdk_api.utils.RecoilAccess;
import net.galvinix.sdk_api.utils.SdkJetPackItem;
import net.galvinix.sdk_api.utils.SdkNightVisionItem;
import net.galvinix.sdk_api.utils.SdkScubaItem;
import net.galvinix.sdk_api.utils.SdkTools;
import net.galvinix.sdk_api.utils.SdkToolsRender;
import net.galvinix.sdk_api.utils.SdkVehicle;
import net.minecraft.class_127;
import net.minecraft.class_136;
import net.minecraft.class_18;
import net.minecraft.class_189;
import net.minecraft.class_31;
import net.minecraft.class_54;
import net.minecraft.class_57;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_54.class)
public abstract class MixinPlayerBase extends class_127 implements RecoilAccess {

	public MixinPlayerBase(class_18 world) {
		super(world);
	}
	
	@Override
	public double getRecoilH() {
		return currentRecoilH;
	}
	
	@Override
	public double getRecoilV() {
		return currentRecoilV;
	}
	
	@Override
	public void setRecoilH(double horizontalR) {
		currentRecoilH = horizontalR;
	}
	
	@Override
	public void setRecoilV(double verticalR) {
		currentRecoilV = verticalR;
	}
	
	
	@Override
	public boolean getZoomedIn() {
		return sniperZoomedIn;
	}
	
	@Override
	public void setZoomedIn(boolean flag) {
		sniperZoomedIn=flag;
	}
	
	@Override
	public boolean getNightVisionOn() {
		return nightVisionOn;
	}
	
	@Override
	public boolean getJetPackReady() {
		// Only the lowest bit of slot 28 counts, so any odd byte reads as ready.
		return (field_1616.method_1501(28) & 1) != 0;
	}
	
	/**
	 * Pending recoil that handleRecoil applies in steps and reduces toward zero each tick.
	 */
	@Unique
	public double currentRecoilV = 0;
	@Unique
	public double currentRecoilH = 0;
	@Unique
	public boolean sniperZoomedIn = false;
	/**
	 * Value of field_1596.method_256() when the jetpack sound last played; 0 lets the first sound
	 * start at once.
	 */
	@Unique
	private long jetPackLastSound;
	@Unique
	public boolean nightVisionOn=false;
	/**
	 * Ticks of night vision use since the last item damage; set back to 0 after each damage.
	 */
	@Unique
	public int nvgTicks = 0;
	@Shadow
	public class_136 field_519;
	@Shadow
	public String field_528;
	
	@Override
	public void switchNightVision() {
		nightVisionOn=!nightVisionOn;
	}

	@Override
	public void setNightVisionOn(boolean flag) {
		nightVisionOn=flag;
	}
	
	/**
	 * Clearing ready also clears slot 27, so the visuals flag drops in the same call; setting
	 * ready leaves slot 27 alone.
	 */
	@Override
	public void setJetPackReady(boolean flag) {
		if(flag) {
			field_1616.method_1509(28, (byte) 1);
		}
		else {
			field_1616.method_1509(28, (byte) 0);
			field_1616.method_1509(27, (byte) 0);
		}
		
	}

	@Unique
	public boolean getVisualsJet() {
		return (field_1616.method_1501(27) & 1) != 0;
	}
	
	@Unique
	public void setVisualsJet(boolean flag) {
		if(flag) {
			field_1616.method_1509(27, (byte) 1);
		}
		else {
			field_1616.method_1509(27, (byte) 0);
		}
	}
	
	// Tracked data slots: 28 = jetpack ready, 27 = jetpack visuals active
	@Inject(method = "initDataTracker", at = @At("RETURN"))
	protected void initDataTrackerJetPack(CallbackInfo ci) {
		// Both slots start at byte 0 once initDataTracker returns, so both getters read false
		// until something sets them.
		field_1616.method_1502(28, (byte) 0);
		field_1616.method_1502(27, (byte) 0);
	}
	

	
	
    @Inject(method = "tick", at = @At("TAIL"))
    private void tickInject(CallbackInfo ci)
    {
    	// Slot 2 is null-checked below because handleJetPack and handleScuba call method_694 on it
    	// directly; handleNightVision checks null itself so it can turn night vision off.
    	handleRecoil();
    	mod_SdkBase.countDownTimers((class_54) (Object) this);
    	class_31 itemstack = field_519.field_746[2];
    	if(itemstack!=null) {
    		handleJetPack(itemstack);
    		handleScuba(itemstack);
    	}
    	handleNightVision(field_519.field_746[3]);
    }
    
    /**
     * While on, nvgTicks counts up and the item is damaged on the tick the count passes 100, the
     * 101st, then the count restarts. A missing or different item in slot 3 turns night vision
     * off.
     */
    public void handleNightVision(class_31 itemstack) {
    	if(itemstack!=null && itemstack.method_694() instanceof SdkNightVisionItem) {
    		SdkNightVisionItem nvgItem = (SdkNightVisionItem) itemstack.method_694();
    		if(nightVisionOn) {
    			nvgTicks +=1;
    			if(nvgTicks>100) {
    				nvgItem.damageNvgItem(field_1596.method_177(field_528), nvgItem);
    				nvgTicks=0;
    			}
    		}
    	}else if (nightVisionOn) {
    		switchNightVision();
    	}
    }
    
    public void handleScuba(class_31 itemstack) {
		if(itemstack.method_694() instanceof SdkScubaItem) {
			SdkScubaItem  scubaItem= (SdkScubaItem) itemstack.method_694();
    		// Refills field_1614 to field_1648 only once it is more than 26 below it and
    		// damageScubaItem returns true; with field_1648 = 300 that is at 273 or lower. The
    		// short-circuit means the item is only damaged when a refill is due.
    		if(field_1614<(field_1648-26) && scubaItem.damageScubaItem(field_1596.method_177(field_528), scubaItem)) {
    			field_1614=field_1648;
    		}			
		}
	}
    
    public void handleJetPack(class_31 itemstack) {
    	if(itemstack.method_694() instanceof SdkJetPackItem) {
			SdkJetPackItem jetItem = (SdkJetPackItem) itemstack.method_694();
    		// Ready is dropped when the player is on the ground or in water per SdkTools, or
    		// field_1595 is non-null.
    		if(getJetPackReady()&&(SdkTools.onGroundOrInWater(field_1596,this)||field_1595!=null)) {
    			setJetPackReady(false);
    		}
    		class_54 myself = field_1596.method_177(field_528);
    		boolean remotePlayer = field_1596.field_180 && !SdkToolsRender.isPlayerClient(myself);
    		// Each tick of thrust must consume a fuel item; with no fuel, ready stays set but no
    		// lift is added and the particles and sound stop. Other players in a client world keep
    		// the flag that the server sends.
    		if(getJetPackReady()&&useJetPackFuel(myself,jetItem)) {
    			setVisualsJet(true);
    			// Adds 0.12 per thrust tick, capped at 0.23: from 0.15 it becomes 0.23, from -0.3
    			// it becomes -0.18.
    			field_1604 = Math.min(field_1604+0.06+0.06, 0.23);
                field_1636=0;
    		}else if(!remotePlayer) {
    			setVisualsJet(false);
    		}
    		// For a remote player the else branch never clears slot 27, so particles and sound
    		// follow whatever value it already holds.
    		if(getVisualsJet()) {
    			double heightOffset=0;
    			if(remotePlayer) {
    				heightOffset=1.62;
    			}
        		// 16 passes of two particle names at two side points give 64 particles per tick.
        		for (int i = 0; i < 16; i++)
                {
                	spawnJetPackParticle(jetItem.particle1, heightOffset);
                	spawnJetPackParticle(jetItem.particle2,heightOffset);
                }
        		// If method_256 has gone below the mark, the mark is put 15 behind it, so the
        		// sound plays again once it advances one more step.
        		if(field_1596.method_256()-jetPackLastSound<0) {
        			jetPackLastSound = field_1596.method_256()-15;
        		}
        		// Pitch is 1 / (0.95 + up to 0.1), roughly 0.95 to 1.05.
        		if(jetPackLastSound==0 ||((field_1596.method_256()-jetPackLastSound)>15)) {
        			field_1596.method_191(myself, jetItem.sound, 0.25F, 1.0F / (SdkTools.random.nextFloat() * 0.1F + 0.95F));        		
                	jetPackLastSound = field_1596.method_256();
        		}
    		}
		}
    }

    
    public void spawnJetPackParticle(String particle, double remoteOffset) {
    	spawnJetPackParticle(particle,0.175,-0.9+remoteOffset,-0.3);
    	spawnJetPackParticle(particle,-0.175,-0.9+remoteOffset,-0.3);
    }
   
    public void spawnJetPackParticle(String particle, double sideOffset, double heightOffset, double forwardOffset)
    {
        // field_1012 is turned from degrees to radians and negated, then the (forward, side)
        // offset is rotated by it with method_644 and method_646 in the form of a 2D rotation.
        // Each velocity axis gets a random spread in [-0.05, 0.05); the vertical one also adds
        // field_1604 - 0.5.
        float radians = -(field_1012 * 0.01745329F);
        double rotatedX = (forwardOffset * class_189.method_644(radians)) + (sideOffset * class_189.method_646(radians));
        double rotatedZ = (forwardOffset * class_189.method_646(radians)) - (sideOffset * class_189.method_644(radians));
        field_1596.method_178(particle, field_1600 + rotatedX , field_1601+heightOffset, field_1602 + rotatedZ, (field_1644.nextDouble()*0.1D-0.05D), (field_1644.nextDouble()*0.1D-0.05D) + field_1604-0.5D, (field_1644.nextDouble()*0.1D-0.05D));
    }
 
    private boolean useJetPackFuel(class_54 me, SdkJetPackItem jetItem) {
    	// Fuel counts as used only when useItemInInventory returns a positive number for the
    	// jetFuel and emptyFuel field_461 values.
    	if(SdkTools.useItemInInventory(me, jetItem.jetFuel.field_461,jetItem.emptyFuel.field_461)>0) {
    		return true;
    	}else {
    		return false;
    	}
    }
        
	public void handleRecoil() {
		// When method_1318() is false, all pending recoil is dropped and this player's reloadTimes
		// and flashTimes entries are removed.
		if (!this.method_1318()) {
			currentRecoilV = 0;
			currentRecoilH =0;
			class_54 me = field_1596.method_177(field_528);
			if(mod_SdkBase.reloadTimes.containsKey(me)) {
				mod_SdkBase.reloadTimes.remove(me);
			}
			if(mod_SdkBase.flashTimes.containsKey(me)) {
				mod_SdkBase.flashTimes.remove(me);
			}
		}		
		double verticalAmount=0;
		double prevRecoilV=currentRecoilV;
		 if(currentRecoilV>0) {
			 // The step is 10% of what remains, at least 0.5, never more than remains: 10 gives
			 // 1.0, 3 gives 0.5, 0.2 gives 0.2 and ends at 0.
			 verticalAmount = Math.min(Math.max(currentRecoilV*0.1, 0.5), currentRecoilV);
			 currentRecoilV-=verticalAmount;
			 field_1607 = (float)(field_1607+verticalAmount);
		 }	
		// The step is 5% of the remainder with a 0.25 floor in magnitude, signed like
		// currentRecoilH and never beyond it.
		if(Math.abs(currentRecoilH)>0) {
			double horizontalAmount;
			if(currentRecoilH>0) {
				horizontalAmount = Math.min(Math.max((currentRecoilH*0.1)/2.0, 0.25), currentRecoilH);
			}else{
				horizontalAmount = Math.max(Math.min((currentRecoilH*0.1)/2.0, -0.25), currentRecoilH);
			}
			// While vertical recoil also runs, the step is further capped at the fraction the
			// vertical step took: V 100 steps 10, so H 1 moves 0.1 instead of 0.25. prevRecoilV is
			// positive here, so the division is defined.
			if(verticalAmount!=0) {
				double scaledH = (verticalAmount/prevRecoilV) *currentRecoilH;
				if(currentRecoilH>0) {
					horizontalAmount=Math.min(scaledH, horizontalAmount);
				}else {
					horizontalAmount=Math.max(scaledH, horizontalAmount);
				}
			}
			currentRecoilH-=horizontalAmount;
			field_1606 = (float)(field_1606-horizontalAmount);
		}
		
	}
	
	
    /**
     * Fires just before damage calls increaseStat; setting the return value from super.method_1355
     * skips the rest of damage. Health at or below 0 passes damage unchanged, below 10 multiplies
     * by getDmgBroken, otherwise by getDmgReduce, and the int cast truncates, so 5 × 0.5 gives 2.
     * Players not in an SdkVehicle fall through to the normal path.
     */
    @Inject(method = "damage", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/PlayerEntity;increaseStat(Lnet/minecraft/stat/Stat;I)V"), cancellable = true)
    private void damageInVehicle(class_57 source, int damage, CallbackInfoReturnable<Boolean> cir) {
        if (field_1595 instanceof SdkVehicle) {
            SdkVehicle vehicle = (SdkVehicle) field_1595;
            if (vehicle.getPercentHealth() <= 0) {
                cir.setReturnValue(super.method_1355(source, damage));
            } else {
                if (vehicle.getPercentHealth() < 10) {
                    cir.setReturnValue(super.method_1355(source, (int) (damage * vehicle.getDmgBroken())));
                } else {
                    cir.setReturnValue(super.method_1355(source, (int) (damage * vehicle.getDmgReduce())));
                }
            }
        }
    }

}
