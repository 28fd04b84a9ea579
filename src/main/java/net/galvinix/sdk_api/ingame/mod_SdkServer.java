/*
 * Does periodic server-tick housekeeping: it kills bullets whose air time has stopped changing and
 * prunes old entries from the shared mod_SdkBase.entUses map. Each job checks the server tick
 * counter modulo an interval, with offsets that stagger its steps, and boolean flags make each
 * step run once per cycle. handleBullets stores the tick that handleEntityUsesMap then reads, so
 * they must be called in that order.
 */
package net.galvinix.sdk_api.ingame;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.galvinix.sdk_api.events.SdkGlass;
import net.galvinix.sdk_api.utils.SdkCustomUseDelayEntry;
import net.galvinix.sdk_api.utils.SdkEntityBullet;
import net.minecraft.server.MinecraftServer;

/**
 * Server side only basic features
 */
public class mod_SdkServer {

    /**
     * Captured once, when the class loads, from the Fabric loader's game instance.
     */
    static MinecraftServer mcServ = (MinecraftServer) FabricLoader.getInstance().getGameInstance();

    static int tick;

    public static boolean singleUse;

    public static boolean singleUsev2;

    public static HashMap<String, Integer> BULLET_AGES = new HashMap<>();

    public static int cleanInterval = SdkGlass.sdk_apiGlass.optymalizationInterval;


    //server side only
    public static void OnTickInGame() {

        handleBullets();
        // Must stay after handleBullets, because it reads the tick that handleBullets stores.
        handleEntityUsesMap();
    }

    // Bullets whose air time hasn't changed between two samples are considered frozen and killed
    public static void handleBullets(){
        tick = mcServ.field_2844;
        // With cleanInterval 200, air times are sampled at tick 170 of each cycle, checked at 180,
        // and re-armed at 190.
        if((tick + 30) % cleanInterval == 0 && singleUse)
        {
            singleUse = false;
            List entities = mcServ.method_2157(0).field_198;
            for (Object o : entities) {
                if (o instanceof SdkEntityBullet) {
                    SdkEntityBullet bullet = (SdkEntityBullet) o;
                    // Only bullets airborne for more than 20 ticks are recorded, keyed by the
                    // string form of field_1591.
                    if (bullet.timeInAir > 20)
                    {
                        String name = String.valueOf(bullet.field_1591);
                        BULLET_AGES.put(name, bullet.timeInAir);
                    }
                }
            }
        }

        if((tick + 20) % cleanInterval == 0 && singleUsev2)
        {
            singleUsev2 = false;
            List entities = mcServ.method_2157(0).field_198;
            int killedCount = 0;
            for (int i = 0; i < entities.size(); i++){
                Object o = entities.get(i);
                if (o instanceof SdkEntityBullet) {
                    SdkEntityBullet bullet = (SdkEntityBullet) o;
                    String name = String.valueOf(bullet.field_1591);
                    if (BULLET_AGES.containsKey(name))
                    {
                        Integer ages = BULLET_AGES.get(name);
                        // The values are compared after unboxing, so a bullet whose air time has
                        // not changed in the 10 ticks since sampling counts as frozen.
                        if (ages == bullet.timeInAir)
                        {
                            bullet.method_1386();
                            killedCount++;
                        }
                    }
                }
            }
            if (SdkGlass.sdk_apiGlass.printServDebug) {
                System.out.println("(Sdk_Optymalization) Frozen Bullets Killed: " + killedCount);
            }
        }

        // Clearing the map here makes the next check compare only against fresh samples.
        if((tick + 10) % cleanInterval == 0)
        {
            singleUse = true;
            singleUsev2 = true;
            BULLET_AGES.clear();
        }
    }

    public static int usesInterval = 1200;

    public static boolean singleEntUse;

    public static void handleEntityUsesMap(){
        // With usesInterval 1200, pruning runs when tick is 1180 modulo 1200, one step after the
        // flag is armed.
        if((tick + 20) % usesInterval == 0 && singleEntUse)
        {
            singleEntUse = false;
            Iterator iterator = mod_SdkBase.entUses.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry next = (Map.Entry) iterator.next();
                SdkCustomUseDelayEntry uses = (SdkCustomUseDelayEntry) next.getValue();
                // Math.abs also removes entries whose lastUse lies more than 1200 ahead of the
                // world's value.
                if ((Math.abs(mcServ.method_2157(0).method_256() - uses.lastUse) > 1200L )) {
                    // Removing through the iterator avoids a ConcurrentModificationException
                    // during iteration.
                    iterator.remove();
                }
            }
        }

        if((tick + 10) % usesInterval == 0)
        {
            singleEntUse = true;
        }
    }
}
