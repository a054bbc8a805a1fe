/*
 * Builds a quest definition for Mission constants and stores it in each constant's static
 * definition field, so Mission carries shared mutable state that this method writes. Each block
 * calls one of five Quest factories (forKills, forItems, forMonsterItems, forExp, forTask), then
 * applies a tier range with setStats, optionally a location Condition, a completed flag, a
 * QuestStep reward or an ItemStack reward array, and stores the last returned object. The tier
 * constants come from MissionTier and the mission constants from Mission, both through static
 * imports. The closing loop then gives every non-null definition its constant's ordinal as id, so
 * ids follow enum declaration order rather than the order of assignments here. Anything that reads
 * a definition or its id depends on setUpMissions having already run; a second run replaces every
 * definition with a newly built Quest.
 */
package game;

import static game.Mission.*;
import static game.Quest.forExp;
import static game.Quest.forItems;
import static game.Quest.forKills;
import static game.Quest.forMonsterItems;
import static game.Quest.forTask;
import static game.MissionTier.*;

/**
 * Keeps no state of its own; its single static method only writes into the Mission constants.
 */
public class MissionSetup {
    // Assigns each mission its definition: goal, tier range, condition, flags and rewards.
    public static void setUpMissions() {
        // forKills receives the MonsterType and the count, 25 here. The result of setStats is
        // stored back into definition before condition is written, so the condition lands on the
        // object that is finally kept, whether setStats returns this Quest or another one.
        Quest definition = forKills(MonsterType.RAT, 25);
        definition.description = "Go South, find and kill Rats";
        definition = definition.setStats(TIER_1, TIER_2);
        definition.condition = Condition.ALUNA;
        // setRewards takes an ItemStack array, each stack built as count then ItemType: one stack
        // of 5 small mana potions here. What is stored on the mission is setRewards' return value,
        // not the earlier local.
        MISSION_KILL_1.definition = definition.setRewards(new ItemStack[]{new ItemStack(5, ItemType.MANA_POTION_SMALL)});

        // Same shape as the rat mission with 20 snakes and the tier range moved up one step to
        // TIER_2 through TIER_3; the payout switches to health potions.
        definition = forKills(MonsterType.SNAKE, 20);
        definition.description = "Go South, find and kill Snakes";
        definition = definition.setStats(TIER_2, TIER_3);
        definition.condition = Condition.ALUNA;
        MISSION_KILL_2.definition = definition.setRewards(new ItemStack[]{new ItemStack(5, ItemType.HEALTH_POTION_SMALL)});

        // forItems takes only an ItemType and a count, 250 gold here, with no monster argument. No
        // setRewards call is made, so the stored Quest keeps whatever rewards forItems and
        // setStats leave on it.
        definition = forItems(ItemType.GOLD, 250);
        definition.description = "Kill Anything and collect Gold";
        definition = definition.setStats(TIER_1, TIER_3);
        definition.condition = Condition.ALUNA;
        MISSION_COLLECT_ITEM_1.definition = definition;

        // Potion collect missions 2 and 3 mirror each other: each asks for 10 of a small potion
        // over TIER_3 to TIER_6 and pays back 5 of that same potion.
        definition = forItems(ItemType.MANA_POTION_SMALL, 10);
        definition.description = "Kill Anything and collect Small Mana Potions";
        definition = definition.setStats(TIER_3, TIER_6);
        definition.condition = Condition.ALUNA;
        MISSION_COLLECT_ITEM_2.definition = definition.setRewards(new ItemStack[]{new ItemStack(5, ItemType.MANA_POTION_SMALL)});

        definition = forItems(ItemType.HEALTH_POTION_SMALL, 10);
        definition.description = "Kill Anything and collect Small Health Potions";
        definition = definition.setStats(TIER_3, TIER_6);
        definition.condition = Condition.ALUNA;
        MISSION_COLLECT_ITEM_3.definition = definition.setRewards(new ItemStack[]{new ItemStack(5, ItemType.HEALTH_POTION_SMALL)});

        // Same goal as COLLECT_ITEM_1 with the count doubled to 500 and the range raised to TIER_4
        // through TIER_6; again no setRewards call.
        definition = forItems(ItemType.GOLD, 500);
        definition.description = "Kill Anything and collect Gold";
        definition = definition.setStats(TIER_4, TIER_6);
        definition.condition = Condition.ALUNA;
        MISSION_COLLECT_ITEM_4.definition = definition;

        // 1000 gold over TIER_5 to TIER_6. Of the three gold missions this is the one with LUNERA
        // rather than ALUNA as its condition. It is assigned between COLLECT_ITEM_4 and
        // COLLECT_ITEM_5, which has no effect on ids because those come from ordinals.
        definition = forItems(ItemType.GOLD, 1000);
        definition.description = "Kill Anything and collect Gold";
        definition = definition.setStats(TIER_5, TIER_6);
        definition.condition = Condition.LUNERA;
        MISSION_COLLECT_ITEM_15.definition = definition;

        definition = forItems(ItemType.CLOVER, 8);
        definition.description = "Explore the depths of Orc Caves and find 8 Clovers, at the Giant Spider cave.";
        // Chained form: setStats, setCondition and setRewards run in one expression, each working
        // on the previous call's return value, and only the last return is stored. This is the one
        // collect mission whose reward item differs from the collected item: 8 CLOVER in, 1
        // FOUR_LEAF_CLOVER out.
        MISSION_COLLECT_ITEM_5.definition = definition.setStats(TIER_7, TIER_1).setCondition(Condition.LUNERA).setRewards(new ItemStack[]{new ItemStack(1, ItemType.FOUR_LEAF_CLOVER)});

        // forMonsterItems adds a third argument, the MonsterType. From here to the last token
        // mission, every collect mission pays back the item it asks for: a goal of 5 pays 1, a
        // goal of 10 pays 2, and a goal of 15 pays 5.
        definition = forMonsterItems(ItemType.COBWEBS, 5, MonsterType.GIANT_SPIDER);
        definition.description = "Explore west of Yakkah, after the Nomad Camp, kill Spiders and loot Cobwebs.";
        MISSION_COLLECT_ITEM_6.definition = definition.setStats(TIER_7, TIER_11).setCondition(Condition.YAKKAH).setRewards(new ItemStack[]{new ItemStack(1, ItemType.COBWEBS)});

        // Same 5 COBWEBS goal as COLLECT_ITEM_6, but built with forItems and no MonsterType, and
        // with a PANUK condition instead of YAKKAH.
        definition = forItems(ItemType.COBWEBS, 5);
        definition.description = "In Panuk, you can find Glacial Spiders to the west, or Giant Spiders to the East.";
        MISSION_COLLECT_ITEM_7.definition = definition.setStats(TIER_7, TIER_11).setCondition(Condition.PANUK).setRewards(new ItemStack[]{new ItemStack(1, ItemType.COBWEBS)});

        // Only the description names Nomads; forItems is given no MonsterType, so nothing in this
        // call ties the goal to that monster.
        definition = forItems(ItemType.ANKH, 5);
        definition.description = "Explore the West of Yakkah, and Collect Ankhs from Nomads.";
        MISSION_COLLECT_ITEM_8.definition = definition.setStats(TIER_7, TIER_11).setCondition(Condition.YAKKAH).setRewards(new ItemStack[]{new ItemStack(1, ItemType.ANKH)});

        // COLLECT_ITEM_14 and COLLECT_ITEM_9 share the 5 BAT_WING goal. This one is bound to
        // DRAGON_ISLAND over TIER_7 to TIER_11, while COLLECT_ITEM_9 gets no condition, starts at
        // TIER_11 and has completed set.
        definition = forItems(ItemType.BAT_WING, 5);
        definition.description = "Explore the Depths of Dragon Island and Collect Bat Wings. Vampires usually carry some.";
        MISSION_COLLECT_ITEM_14.definition = definition.setStats(TIER_7, TIER_11).setCondition(Condition.DRAGON_ISLAND).setRewards(new ItemStack[]{new ItemStack(1, ItemType.BAT_WING)});

        definition = forItems(ItemType.BAT_WING, 5);
        definition.description = "Hunt anywhere and Collect Bat Wings. Vampires usually carry some.";
        definition = definition.setStats(TIER_11, TIER_1);
        // completed is written as a field on the object setStats returned, and setRewards is then
        // called on that same object, so this block uses separate statements rather than one
        // chain.
        definition.completed = true;
        MISSION_COLLECT_ITEM_9.definition = definition.setRewards(new ItemStack[]{new ItemStack(1, ItemType.BAT_WING)});

        // No condition is set in this chain. Compare COLLECT_ITEM_19 just below: same DEMON
        // monster and count of 10, but a HELLVIEW condition and a QuestStep reward.
        definition = forMonsterItems(ItemType.COCONUT, 10, MonsterType.DEMON);
        definition.description = "Hunt Demons anywhere and Collect Coconuts.";
        MISSION_COLLECT_ITEM_10.definition = definition.setStats(TIER_11, TIER_1).setRewards(new ItemStack[]{new ItemStack(2, ItemType.COCONUT)});

        definition = forMonsterItems(ItemType.DEMON_HORN, 10, MonsterType.DEMON);
        definition.description = "Hunt Demons in Hellview and Collect Demon Horns.";
        definition = definition.setStats(TIER_11, TIER_1).setCondition(Condition.HELLVIEW);
        // reward holds a QuestStep and is separate from the ItemStack array passed to setRewards;
        // both are set on this mission. COLLECT_ITEM_19 and COLLECT_ITEM_42 are the only collect
        // missions here with a QuestStep reward, and both have the HELLVIEW condition.
        definition.reward = QuestStep.TAHARQA_ROOM_MAP_TO_HELLVIEW;
        MISSION_COLLECT_ITEM_19.definition = definition.setRewards(new ItemStack[]{new ItemStack(2, ItemType.DEMON_HORN)});

        // The two Cyclops missions share TIER_7 to TIER_10 and set no condition, so only the
        // description refers to a place.
        definition = forMonsterItems(ItemType.CYCLOPS_EYE, 10, MonsterType.CYCLOPS_MAGE);
        definition.description = "Find Cyclops Eye from Cyclops Mages. They can be found at North-West of Lunera";
        MISSION_COLLECT_ITEM_11.definition = definition.setStats(TIER_7, TIER_10).setRewards(new ItemStack[]{new ItemStack(2, ItemType.CYCLOPS_EYE)});

        definition = forMonsterItems(ItemType.CYCLOPS_HAIR, 10, MonsterType.MAD_CYCLOPS);
        definition.description = "Find Cyclops Hair from Mad Cyclops. They can be found at North-West of Lunera";
        MISSION_COLLECT_ITEM_12.definition = definition.setStats(TIER_7, TIER_10).setRewards(new ItemStack[]{new ItemStack(2, ItemType.CYCLOPS_HAIR)});

        // COLLECT_ITEM_13 and COLLECT_ITEM_16 are identical apart from their condition, YAKKAH
        // here and PANUK below: 5 DARK_DRAGON_CLAW from DARK_DRAGON, paying 1.
        definition = forMonsterItems(ItemType.DARK_DRAGON_CLAW, 5, MonsterType.DARK_DRAGON);
        definition.description = "Find Dark Dragon Claws from Dark Dragons, at Dragon Mountain, North-West of Yakkah.";
        MISSION_COLLECT_ITEM_13.definition = definition.setStats(TIER_10, TIER_1).setCondition(Condition.YAKKAH).setRewards(new ItemStack[]{new ItemStack(1, ItemType.DARK_DRAGON_CLAW)});

        definition = forMonsterItems(ItemType.DARK_DRAGON_CLAW, 5, MonsterType.DARK_DRAGON);
        definition.description = "Explore the Dragon Caves to the East of Panuk, and Collect Dark Dragon Claws from Dark Dragons.";
        MISSION_COLLECT_ITEM_16.definition = definition.setStats(TIER_10, TIER_1).setCondition(Condition.PANUK).setRewards(new ItemStack[]{new ItemStack(1, ItemType.DARK_DRAGON_CLAW)});

        // The two Dark Dragon leather missions share the goal of 10. This one is bound to UMBRA,
        // while COLLECT_ITEM_18 below has no condition and has completed set through the split,
        // non-chained form.
        definition = forMonsterItems(ItemType.DARK_DRAGON_LEATHER, 10, MonsterType.DARK_DRAGON);
        definition.description = "Explore the Dragon Caves to the South of Umbra, and Collect Dark Dragon Leather from Dark Dragons.";
        MISSION_COLLECT_ITEM_17.definition = definition.setStats(TIER_10, TIER_1).setCondition(Condition.UMBRA).setRewards(new ItemStack[]{new ItemStack(2, ItemType.DARK_DRAGON_LEATHER)});

        definition = forMonsterItems(ItemType.DARK_DRAGON_LEATHER, 10, MonsterType.DARK_DRAGON);
        definition.description = "Hunt anywhere and Collect Dark Dragon Leather from Dark Dragons.";
        definition = definition.setStats(TIER_10, TIER_1);
        definition.completed = true;
        MISSION_COLLECT_ITEM_18.definition = definition.setRewards(new ItemStack[]{new ItemStack(2, ItemType.DARK_DRAGON_LEATHER)});

        // The three TIER_7 to TIER_8 dragon collect missions each carry a different condition:
        // LUNERA, DRAGON_ISLAND and YAKKAH.
        definition = forMonsterItems(ItemType.DRAGON_CLAW, 5, MonsterType.DRAGON);
        definition.description = "Explore the hidden Dragon Cave, deep at the Lunera Orc Mages, and collect Dragon Claws.";
        MISSION_COLLECT_ITEM_20.definition = definition.setStats(TIER_7, TIER_8).setCondition(Condition.LUNERA).setRewards(new ItemStack[]{new ItemStack(1, ItemType.DRAGON_CLAW)});

        // DRAGON_EGG goes through forItems with no MonsterType, although the description names two
        // monsters; compare DRAGON_LEATHER below, which is tied to DRAGON.
        definition = forItems(ItemType.DRAGON_EGG, 10);
        definition.description = "Explore caves at Dragon Island, kill Dragons or Hydras to find Dragon Eggs.";
        MISSION_COLLECT_ITEM_21.definition = definition.setStats(TIER_7, TIER_8).setCondition(Condition.DRAGON_ISLAND).setRewards(new ItemStack[]{new ItemStack(2, ItemType.DRAGON_EGG)});

        definition = forMonsterItems(ItemType.DRAGON_LEATHER, 10, MonsterType.DRAGON);
        definition.description = "Find Dragon Leather from Dragons, found at Dragon Mountain, North-West of Yakkah.";
        MISSION_COLLECT_ITEM_22.definition = definition.setStats(TIER_7, TIER_8).setCondition(Condition.YAKKAH).setRewards(new ItemStack[]{new ItemStack(2, ItemType.DRAGON_LEATHER)});

        // Like COLLECT_ITEM_18, this mission sets no condition and sets completed on the object
        // returned by setStats before setRewards runs.
        definition = forMonsterItems(ItemType.DRY_DRAGON_BONES, 10, MonsterType.DRY_DRAGON);
        definition.description = "Hunt anywhere and Collect Dry Dragon Bones from Dry Dragons.";
        definition = definition.setStats(TIER_10, TIER_1);
        definition.completed = true;
        MISSION_COLLECT_ITEM_23.definition = definition.setRewards(new ItemStack[]{new ItemStack(2, ItemType.DRY_DRAGON_BONES)});

        // As with ANKH, no MonsterType is passed, so the Elf Guard and Night Elf named in the
        // description appear only in the text.
        definition = forItems(ItemType.ELF_BELT, 5);
        definition.description = "Collect Elf Belt from Elf Guard or Night Elf. They can be found at South of Umbra Dragon Lair.";
        MISSION_COLLECT_ITEM_24.definition = definition.setStats(TIER_8, TIER_12).setCondition(Condition.UMBRA).setRewards(new ItemStack[]{new ItemStack(1, ItemType.ELF_BELT)});

        // ELF_TIARA is tied to ELF_MAGE, over TIER_6 to TIER_7 with a LUNERA condition; it shares
        // that lowest range with the FATE_TOKEN mission further down.
        definition = forMonsterItems(ItemType.ELF_TIARA, 10, MonsterType.ELF_MAGE);
        definition.description = "Explore Elf Village, East of Lunera, and Collect Elf Tiara from Elf Mage.";
        MISSION_COLLECT_ITEM_25.definition = definition.setStats(TIER_6, TIER_7).setCondition(Condition.LUNERA).setRewards(new ItemStack[]{new ItemStack(2, ItemType.ELF_TIARA)});

        definition = forMonsterItems(ItemType.EXPLORER_MAP, 10, MonsterType.EXPLORER);
        definition.description = "Go North-East of Tundra, find Explorers and Collect Explorer Maps.";
        MISSION_COLLECT_ITEM_26.definition = definition.setStats(TIER_9, TIER_11).setCondition(Condition.TUNDRA).setRewards(new ItemStack[]{new ItemStack(2, ItemType.EXPLORER_MAP)});

        // The reward array is split across lines only for width; it still holds the single 2-EYE
        // stack, matching the goal of 10.
        definition = forMonsterItems(ItemType.EYE, 10, MonsterType.RIPPED_EYE);
        definition.description = "Find the hidden Rotten Caves, North of Dragon Island, and Collect Eye from Ripped Eye.";
        MISSION_COLLECT_ITEM_27.definition = definition.setStats(TIER_10, TIER_1).setCondition(Condition.DRAGON_ISLAND).setRewards(new ItemStack[]{
                new ItemStack(2, ItemType.EYE)});

        definition = forMonsterItems(ItemType.FANCY_MIRROR, 10, MonsterType.PEASANT);
        definition.description = "Explore North-East of Dragon Island, and Collect Fancy Mirror from Peasant.";
        MISSION_COLLECT_ITEM_28.definition = definition.setStats(TIER_9, TIER_11).setCondition(Condition.DRAGON_ISLAND).setRewards(new ItemStack[]{new ItemStack(2, ItemType.FANCY_MIRROR)});

        // The Frozen Dragon pair follows the 5 to 1 and 10 to 2 rule: 5 claws pay 1 claw, and 10
        // leathers below pay 2 leathers. Both use PANUK and TIER_8 upward.
        definition = forMonsterItems(ItemType.FROZEN_DRAGON_CLAW, 5, MonsterType.FROZEN_DRAGON);
        definition.description = "Explore North-West of Panuk, kill Frozen Dragons and Collect Frozen Dragon Claws.";
        MISSION_COLLECT_ITEM_29.definition = definition.setStats(TIER_8, TIER_1).setCondition(Condition.PANUK).setRewards(new ItemStack[]{
                new ItemStack(1, ItemType.FROZEN_DRAGON_CLAW)});

        definition = forMonsterItems(ItemType.FROZEN_DRAGON_LEATHER, 10, MonsterType.FROZEN_DRAGON);
        definition.description = "Explore North-West of Panuk, kill Frozen Dragons and Collect Frozen Dragon Leather.";
        MISSION_COLLECT_ITEM_30.definition = definition.setStats(TIER_8, TIER_1).setCondition(Condition.PANUK).setRewards(new ItemStack[]{
                new ItemStack(2, ItemType.FROZEN_DRAGON_LEATHER)});

        // The same GRIM_REAPER monster backs two missions with different items and conditions: a
        // hood in PANUK here and a scythe in DRAGON_ISLAND below.
        definition = forMonsterItems(ItemType.GRIM_REAPER_HOOD, 10, MonsterType.GRIM_REAPER);
        definition.description = "Explore teh Depths of Panuk, kill Grim Reapers and Collect Grim Reaper Hood.";
        MISSION_COLLECT_ITEM_31.definition = definition.setStats(TIER_9, TIER_1).setCondition(Condition.PANUK).setRewards(new ItemStack[]{
                new ItemStack(2, ItemType.GRIM_REAPER_HOOD)});

        definition = forMonsterItems(ItemType.SCYTHE, 10, MonsterType.GRIM_REAPER);
        definition.description = "Explore the Depths of Dragon Island, kill Grim Reapers and Collect Scythe.";
        MISSION_COLLECT_ITEM_32.definition = definition.setStats(TIER_9, TIER_1).setCondition(Condition.DRAGON_ISLAND).setRewards(new ItemStack[]{
                new ItemStack(2, ItemType.SCYTHE)});

        // HOLLOW_BONE is tied to HOLLOW with a TUNDRA condition over TIER_8 upward.
        definition = forMonsterItems(ItemType.HOLLOW_BONE, 10, MonsterType.HOLLOW);
        definition.description = "Find Hollow at North-East of Tundra, and Collect Hollow Bone.";
        MISSION_COLLECT_ITEM_33.definition = definition.setStats(TIER_8, TIER_1).setCondition(Condition.TUNDRA).setRewards(new ItemStack[]{
                new ItemStack(2, ItemType.HOLLOW_BONE)});

        definition = forMonsterItems(ItemType.HUNTER_QUIVER, 10, MonsterType.HUNTER);
        definition.description = "Explore North-East of Dragon Island, and Collect Hunter Quiver from Hunter.";
        MISSION_COLLECT_ITEM_34.definition = definition.setStats(TIER_9, TIER_11).setCondition(Condition.DRAGON_ISLAND).setRewards(new ItemStack[]{
                new ItemStack(2, ItemType.HUNTER_QUIVER)});

        // COLLECT_ITEM_35 and COLLECT_ITEM_36 ask for the same 10 HYDRA_EGG through forItems over
        // TIER_8 to TIER_11; only the condition differs, DRAGON_ISLAND versus PANUK.
        definition = forItems(ItemType.HYDRA_EGG, 10);
        definition.description = "Explore Dragon Island, and Collect Hydra Egg from any Hydra.";
        MISSION_COLLECT_ITEM_35.definition = definition.setStats(TIER_8, TIER_11).setCondition(Condition.DRAGON_ISLAND).setRewards(new ItemStack[]{
                new ItemStack(2, ItemType.HYDRA_EGG)});

        definition = forItems(ItemType.HYDRA_EGG, 10);
        definition.description = "Explore Panuk, kill any Hydra and Collect Hydra Eggs.";
        MISSION_COLLECT_ITEM_36.definition = definition.setStats(TIER_8, TIER_11).setCondition(Condition.PANUK).setRewards(new ItemStack[]{
                new ItemStack(2, ItemType.HYDRA_EGG)});

        definition = forMonsterItems(ItemType.ORC_CHAIN, 10, MonsterType.ORC_RAMPAGE);
        definition.description = "Explore North of Lunera, kill Orcs Rampages and Collect Orc Chain.";
        MISSION_COLLECT_ITEM_37.definition = definition.setStats(TIER_7, TIER_8).setCondition(Condition.LUNERA).setRewards(new ItemStack[]{
                new ItemStack(2, ItemType.ORC_CHAIN)});

        // MINOTAUR_SKULL uses forItems, so the two Minotaur kinds in the description are not
        // passed as a MonsterType.
        definition = forItems(ItemType.MINOTAUR_SKULL, 10);
        definition.description = "Explore North-West of Lunera, after Cyclops cave, find and kill Minotaur Vanguard or Minotaur Mages to Collect Minotaur Skull.";
        MISSION_COLLECT_ITEM_38.definition = definition.setStats(TIER_7, TIER_9).setCondition(Condition.LUNERA).setRewards(new ItemStack[]{
                new ItemStack(2, ItemType.MINOTAUR_SKULL)});

        definition = forMonsterItems(ItemType.SPIDER_POISON, 5, MonsterType.GIANT_SPIDER);
        definition.description = "Explore North-West of Yakkah, after Nomad Camp, find and kill Giant Spiders to Collect Spider Poison.";
        MISSION_COLLECT_ITEM_39.definition = definition.setStats(TIER_7, TIER_10).setCondition(Condition.YAKKAH).setRewards(new ItemStack[]{
                new ItemStack(1, ItemType.SPIDER_POISON)});

        // WEREWOLF_TOOTH is likewise collected through forItems with no monster argument, under a
        // TUNDRA condition.
        definition = forItems(ItemType.WEREWOLF_TOOTH, 10);
        definition.description = "Explore West of Tundra, find and kill Bloodlust Werewolf or Lonefang Werewolf to Collect Werewolf Tooth.";
        MISSION_COLLECT_ITEM_40.definition = definition.setStats(TIER_8, TIER_10).setCondition(Condition.TUNDRA).setRewards(new ItemStack[]{
                new ItemStack(2, ItemType.WEREWOLF_TOOTH)});

        // A goal of 5 pays 1, following the same rule, with a PANUK condition.
        definition = forItems(ItemType.REMAINS_OF_A_HYDRA, 5);
        definition.description = "In Panuk, explore Frost Hydras at West, or Dark Hydras at East, and collect Remains of a Hydra.";
        MISSION_COLLECT_ITEM_41.definition = definition.setStats(TIER_8, TIER_11).setCondition(Condition.PANUK).setRewards(new ItemStack[]{
                new ItemStack(1, ItemType.REMAINS_OF_A_HYDRA)});

        // Mirrors COLLECT_ITEM_19: a HELLVIEW condition through setCondition, then the reward
        // field set to the same QuestStep, then setRewards on the result.
        definition = forMonsterItems(ItemType.MAGIC_SAND_BAG, 10, MonsterType.SAND_WITCH);
        definition.description = "Explore South of Hellview, find Sand Witches and Collect Magic Sand Bag.";
        definition = definition.setStats(TIER_11, TIER_1).setCondition(Condition.HELLVIEW);
        definition.reward = QuestStep.TAHARQA_ROOM_MAP_TO_HELLVIEW;
        MISSION_COLLECT_ITEM_42.definition = definition.setRewards(new ItemStack[]{
                new ItemStack(2, ItemType.MAGIC_SAND_BAG)});

        definition = forMonsterItems(ItemType.WITCH_FINGER, 5, MonsterType.WITCH);
        definition.description = "Explore the Hidden Rotten Cave, North of Dragon Island, kill Witch and Collect Witch Finger.";
        MISSION_COLLECT_ITEM_43.definition = definition.setStats(TIER_10, TIER_11).setCondition(Condition.DRAGON_ISLAND).setRewards(new ItemStack[]{
                new ItemStack(1, ItemType.WITCH_FINGER)});

        // The ItemType constant is spelled NECROMANCY_WITHCRAFT and must be used exactly as
        // spelled; no condition is set.
        definition = forItems(ItemType.NECROMANCY_WITHCRAFT, 10);
        definition.description = "Find and kill Undead Creatures, as Ghost, Mummy, Cold Banshee, Banshee and collect Necromancy Witchcraft.";
        MISSION_COLLECT_ITEM_44.definition = definition.setStats(TIER_8, TIER_10).setRewards(new ItemStack[]{
                new ItemStack(2, ItemType.NECROMANCY_WITHCRAFT)});

        // ROTTEN_DRAGON_EGG uses forItems over TIER_10 upward with a PANUK condition.
        definition = forItems(ItemType.ROTTEN_DRAGON_EGG, 10);
        definition.description = "Explore the Dragon Caves to the East of Panuk, and Collect Rotten Dragon Eggs from Dark Dragon or Dry Dragon.";
        MISSION_COLLECT_ITEM_45.definition = definition.setStats(TIER_10, TIER_1).setCondition(Condition.PANUK).setRewards(new ItemStack[]{
                new ItemStack(2, ItemType.ROTTEN_DRAGON_EGG)});

        // The Royal Dragon pair differs in count, reward and condition: 5 claws in YAKKAH pay 1,
        // and 10 leathers in DRAGON_ISLAND pay 2.
        definition = forMonsterItems(ItemType.ROYAL_DRAGON_CLAW, 5, MonsterType.ROYAL_DRAGON);
        definition.description = "Find Royal Dragon Claws from Royal Dragons, at Dragon Mountain, North-West of Yakkah.";
        MISSION_COLLECT_ITEM_46.definition = definition.setStats(TIER_8, TIER_10).setCondition(Condition.YAKKAH).setRewards(new ItemStack[]{
                new ItemStack(1, ItemType.ROYAL_DRAGON_CLAW)});

        definition = forMonsterItems(ItemType.ROYAL_DRAGON_LEATHER, 10, MonsterType.ROYAL_DRAGON);
        definition.description = "Find Royal Dragon Leather from Royal Dragons, in the depths of Dragon Island.";
        MISSION_COLLECT_ITEM_47.definition = definition.setStats(TIER_8, TIER_10).setCondition(Condition.DRAGON_ISLAND).setRewards(new ItemStack[]{
                new ItemStack(2, ItemType.ROYAL_DRAGON_LEATHER)});

        definition = forMonsterItems(ItemType.THUNDER_DRAGON_LEATHER, 10, MonsterType.THUNDER_DRAGON);
        definition.description = "Find Thunder Leather from Thunder Dragons, found East of Umbra.";
        MISSION_COLLECT_ITEM_48.definition = definition.setStats(TIER_8, TIER_10).setCondition(Condition.UMBRA).setRewards(new ItemStack[]{
                new ItemStack(2, ItemType.THUNDER_DRAGON_LEATHER)});

        // SNAKE_SKIN is tied to MEDUSA, with a goal of 5 paying 1.
        definition = forMonsterItems(ItemType.SNAKE_SKIN, 5, MonsterType.MEDUSA);
        definition.description = "Find Snake Skin from Medusa, at the depths of Dragon Island.";
        MISSION_COLLECT_ITEM_49.definition = definition.setStats(TIER_8, TIER_11).setCondition(Condition.DRAGON_ISLAND).setRewards(new ItemStack[]{
                new ItemStack(1, ItemType.SNAKE_SKIN)});

        definition = forItems(ItemType.WHITE_PIECE_OF_CLOTH, 5);
        definition.description = "Find White Piece of Cloth from Undead Creatures as Ghost and Mummy, found North-East mountains of Yakkah.";
        MISSION_COLLECT_ITEM_50.definition = definition.setStats(TIER_8, TIER_10).setCondition(Condition.YAKKAH).setRewards(new ItemStack[]{
                new ItemStack(1, ItemType.WHITE_PIECE_OF_CLOTH)});

        // COLLECT_ITEM_51 and COLLECT_ITEM_52 share the 10 SCREAM_IN_A_BOTTLE goal from BANSHEE.
        // This one is bound to TUNDRA over TIER_9 to TIER_11, while the next has no condition and
        // starts at TIER_11.
        definition = forMonsterItems(ItemType.SCREAM_IN_A_BOTTLE, 10, MonsterType.BANSHEE);
        definition.description = "Find Scream in a Bottle from Banshee, found North-Weast of Tundra.";
        MISSION_COLLECT_ITEM_51.definition = definition.setStats(TIER_9, TIER_11).setCondition(Condition.TUNDRA).setRewards(new ItemStack[]{
                new ItemStack(2, ItemType.SCREAM_IN_A_BOTTLE)});

        definition = forMonsterItems(ItemType.SCREAM_IN_A_BOTTLE, 10, MonsterType.BANSHEE);
        definition.description = "Find Scream in a Bottle from Banshee.";
        MISSION_COLLECT_ITEM_52.definition = definition.setStats(TIER_11, TIER_1).setRewards(new ItemStack[]{
                new ItemStack(2, ItemType.SCREAM_IN_A_BOTTLE)});

        // Token missions: 53 to 57 ask for 15 and pay 5, with only 57 given a condition, PANUK. 58
        // asks for 10 and pays 2, and 59 to 63 ask for 5 and pay 1. None of them passes a
        // MonsterType.
        definition = forItems(ItemType.FATE_TOKEN, 15);
        definition.description = "Explore East of Lunera, kill Elf Mages and find Fate Token.";
        MISSION_COLLECT_ITEM_53.definition = definition.setStats(TIER_6, TIER_7).setRewards(new ItemStack[]{
                new ItemStack(5, ItemType.FATE_TOKEN)});

        definition = forItems(ItemType.BRAVE_TOKEN, 15);
        definition.description = "Explore Orc Camp at North-East of Lunera, kill Orc Mages and find Brave Token.";
        MISSION_COLLECT_ITEM_54.definition = definition.setStats(TIER_7, TIER_8).setRewards(new ItemStack[]{
                new ItemStack(5, ItemType.BRAVE_TOKEN)});

        definition = forItems(ItemType.WARRIOR_TOKEN, 15);
        definition.description = "Kill Royal Dragon and find Warrior Token.";
        MISSION_COLLECT_ITEM_55.definition = definition.setStats(TIER_7, TIER_11).setRewards(new ItemStack[]{
                new ItemStack(5, ItemType.WARRIOR_TOKEN)});

        // The ItemType constant is spelled FIGHER_TOKEN and must be used exactly as spelled.
        definition = forItems(ItemType.FIGHER_TOKEN, 15);
        definition.description = "Kill Mystic Hydra and find Fighter Token.";
        MISSION_COLLECT_ITEM_56.definition = definition.setStats(TIER_7, TIER_11).setRewards(new ItemStack[]{
                new ItemStack(5, ItemType.FIGHER_TOKEN)});

        definition = forItems(ItemType.WISDOM_TOKEN, 15);
        definition.description = "Kill Frozen Dragon and find Wisdom Token.";
        MISSION_COLLECT_ITEM_57.definition = definition.setStats(TIER_8, TIER_11).setCondition(Condition.PANUK).setRewards(new ItemStack[]{
                new ItemStack(5, ItemType.WISDOM_TOKEN)});

        definition = forItems(ItemType.VITALITY_TOKEN, 10);
        definition.description = "Kill Medusa and find Vitality Token.";
        MISSION_COLLECT_ITEM_58.definition = definition.setStats(TIER_9, TIER_11).setRewards(new ItemStack[]{
                new ItemStack(2, ItemType.VITALITY_TOKEN)});

        definition = forItems(ItemType.HERO_TOKEN, 5);
        definition.description = "Kill Grim Reaper and find Hero Token.";
        MISSION_COLLECT_ITEM_59.definition = definition.setStats(TIER_10, TIER_1).setRewards(new ItemStack[]{
                new ItemStack(1, ItemType.HERO_TOKEN)});

        definition = forItems(ItemType.UNDEAD_TOKEN, 5);
        definition.description = "Kill Vampires and find Undead Token.";
        MISSION_COLLECT_ITEM_60.definition = definition.setStats(TIER_10, TIER_1).setRewards(new ItemStack[]{
                new ItemStack(1, ItemType.UNDEAD_TOKEN)});

        definition = forItems(ItemType.HELL_TOKEN, 5);
        definition.description = "Kill Demon and find Hell Token.";
        MISSION_COLLECT_ITEM_61.definition = definition.setStats(TIER_10, TIER_1).setRewards(new ItemStack[]{
                new ItemStack(1, ItemType.HELL_TOKEN)});

        // COLLECT_ITEM_62 and COLLECT_ITEM_63 are the two token missions starting at TIER_11, and
        // they use the split form to set completed.
        definition = forItems(ItemType.COLD_TOKEN, 5);
        definition.description = "Kill Frost Demon and find Cold Token.";
        definition = definition.setStats(TIER_11, TIER_1);
        definition.completed = true;
        MISSION_COLLECT_ITEM_62.definition = definition.setRewards(new ItemStack[]{
                new ItemStack(1, ItemType.COLD_TOKEN)});

        definition = forItems(ItemType.SUPREMACY_TOKEN, 5);
        definition.description = "Kill Earth Witch and find Supremacy Token.";
        definition = definition.setStats(TIER_11, TIER_1);
        definition.completed = true;
        MISSION_COLLECT_ITEM_63.definition = definition.setRewards(new ItemStack[]{
                new ItemStack(1, ItemType.SUPREMACY_TOKEN)});

        // forExp receives the exp value of the tier that is passed first to setStats, so the
        // target grows with the range. For example, EXP_1 uses TIER_1.exp over TIER_1 to TIER_3,
        // EXP_2 uses TIER_3.exp over TIER_3 to TIER_4, and EXP_9 uses TIER_8.exp over TIER_8 to
        // TIER_9. No exp mission gets a description.
        definition = forExp(TIER_1.exp).setStats(TIER_1, TIER_3);
        definition.condition = Condition.ALUNA;
        MISSION_COLLECT_EXP_1.definition = definition;

        // Like EXP_1, the ALUNA condition is written as a field after setStats, on the object
        // setStats returned.
        definition = forExp(TIER_3.exp).setStats(TIER_3, TIER_4);
        definition.condition = Condition.ALUNA;
        MISSION_COLLECT_EXP_2.definition = definition;

        definition = forExp(TIER_4.exp).setStats(TIER_4, TIER_6);
        definition.condition = Condition.ALUNA;
        MISSION_COLLECT_EXP_3.definition = definition;

        // EXP_4 sets no condition and no rewards. EXP_9 is the one exp mission that uses
        // setCondition and pays an item, 1 DRAGON_EGG.
        MISSION_COLLECT_EXP_4.definition = forExp(TIER_5.exp).setStats(TIER_5, TIER_6);
        MISSION_COLLECT_EXP_9.definition = forExp(TIER_8.exp).setStats(TIER_8, TIER_9).setCondition(Condition.DRAGON_ISLAND).setRewards(new ItemStack[]{
                new ItemStack(1, ItemType.DRAGON_EGG)});

        // forTask takes only a TaskType. Task definitions here get no description, condition or
        // setRewards; they get only a tier range and, for some, completed and a QuestStep reward.
        MISSION_TASK_1.definition = forTask(TaskType.TASK_BATS).setStats(TIER_5, TIER_6);
        MISSION_TASK_2.definition = forTask(TaskType.TASK_LARVAE).setStats(TIER_5, TIER_6);
        MISSION_TASK_3.definition = forTask(TaskType.TASK_REGULAR_DWARVES).setStats(TIER_5, TIER_6);
        MISSION_TASK_4.definition = forTask(TaskType.TASK_REGULAR_ELVES).setStats(TIER_5, TIER_6);
        MISSION_TASK_5.definition = forTask(TaskType.TASK_DWARVES).setStats(TIER_6, TIER_7);
        MISSION_TASK_6.definition = forTask(TaskType.TASK_ELFS).setStats(TIER_6, TIER_7);

        // Tasks 5 to 10 share TIER_6 to TIER_7.
        MISSION_TASK_7.definition = forTask(TaskType.TASK_REGULAR_ORCS).setStats(TIER_6, TIER_7);
        MISSION_TASK_8.definition = forTask(TaskType.TASK_REGULAR_CYCLOPS).setStats(TIER_6, TIER_7);
        MISSION_TASK_9.definition = forTask(TaskType.TASK_BLACK_SPIDERS).setStats(TIER_6, TIER_7);
        MISSION_TASK_10.definition = forTask(TaskType.TASK_REGULAR_DRAGONS).setStats(TIER_6, TIER_7);

        // From TIER_7 the upper ends spread out, for example TIER_8 for TASK_11 and TIER_11 for
        // TASK_14.
        MISSION_TASK_11.definition = forTask(TaskType.TASK_ORCS).setStats(TIER_7, TIER_8);
        MISSION_TASK_12.definition = forTask(TaskType.TASK_MINOTAURS).setStats(TIER_7, TIER_10);
        MISSION_TASK_13.definition = forTask(TaskType.TASK_FROZEN_MINOTAUR).setStats(TIER_7, TIER_8);
        MISSION_TASK_14.definition = forTask(TaskType.TASK_BANSHEES).setStats(TIER_7, TIER_11);
        MISSION_TASK_15.definition = forTask(TaskType.TASK_CYCLOPS).setStats(TIER_7, TIER_9);
        MISSION_TASK_16.definition = forTask(TaskType.TASK_SPIDERS).setStats(TIER_7, TIER_11);
        MISSION_TASK_17.definition = forTask(TaskType.TASK_TIGERS).setStats(TIER_7, TIER_11);
        MISSION_TASK_18.definition = forTask(TaskType.TASK_WEREWOLVES).setStats(TIER_7, TIER_11);

        // TASK_20 is assigned before TASK_19, and TASK_25 before TASK_23. Ids come from ordinals
        // in the closing loop, so this order changes nothing.
        MISSION_TASK_20.definition = forTask(TaskType.TASK_NORMAL_DRAGON).setStats(TIER_8, TIER_10);
        MISSION_TASK_19.definition = forTask(TaskType.TASK_UNDEADS).setStats(TIER_8, TIER_10);
        MISSION_TASK_21.definition = forTask(TaskType.TASK_DRAGONS).setStats(TIER_8, TIER_13);

        MISSION_TASK_25.definition = forTask(TaskType.TASK_THUNDER_DRAGONS).setStats(TIER_8, TIER_13);
        MISSION_TASK_23.definition = forTask(TaskType.TASK_NOMADS).setStats(TIER_8, TIER_11);
        MISSION_TASK_24.definition = forTask(TaskType.TASK_MUUMMY).setStats(TIER_8, TIER_12);

        // Setting completed needs the split three-statement form: setStats' return is kept in
        // definition, the field is written on it, and then it is stored.
        definition = forTask(TaskType.TASK_HOLLOW).setStats(TIER_9, TIER_12);
        definition.completed = true;
        MISSION_TASK_22.definition = definition;

        MISSION_TASK_26.definition = forTask(TaskType.TASK_NIGHT_ELF).setStats(TIER_9, TIER_12);
        MISSION_TASK_27.definition = forTask(TaskType.TASK_SAVAGE).setStats(TIER_9, TIER_12);

        // TASK_28 starts the TIER_9 to TIER_1 entries; TASK_29 onward mostly start at TIER_10.
        definition = forTask(TaskType.TASK_ICE_DRAGONS).setStats(TIER_9, TIER_1);
        definition.completed = true;
        MISSION_TASK_28.definition = definition;

        MISSION_TASK_29.definition = forTask(TaskType.TASK_DESTROYERS).setStats(TIER_10, TIER_1);

        definition = forTask(TaskType.TASK_HIGH_WEREWOLVES).setStats(TIER_10, TIER_1);
        definition.completed = true;
        MISSION_TASK_30.definition = definition;

        MISSION_TASK_31.definition = forTask(TaskType.TASK_ROTTEN).setStats(TIER_10, TIER_1);
        MISSION_TASK_32.definition = forTask(TaskType.TASK_VAMPIRES).setStats(TIER_10, TIER_1);
        MISSION_TASK_33.definition = forTask(TaskType.TASK_MEDUSA).setStats(TIER_10, TIER_1);

        definition = forTask(TaskType.TASK_BANSHEE).setStats(TIER_10, TIER_1);
        definition.completed = true;
        MISSION_TASK_34.definition = definition;

        MISSION_TASK_35.definition = forTask(TaskType.TASK_GRIM).setStats(TIER_10, TIER_1);
        MISSION_TASK_36.definition = forTask(TaskType.TASK_WITCHES).setStats(TIER_10, TIER_1);
        MISSION_TASK_37.definition = forTask(TaskType.TASK_ELF_LORD).setStats(TIER_10, TIER_1);

        definition = forTask(TaskType.TASK_EXPLORER).setStats(TIER_10, TIER_1);
        definition.completed = true;
        MISSION_TASK_38.definition = definition;

        definition = forTask(TaskType.TASK_NOMAD_LEADER).setStats(TIER_10, TIER_1);
        definition.completed = true;
        MISSION_TASK_39.definition = definition;

        definition = forTask(TaskType.TASK_FROST_HYDRAS).setStats(TIER_10, TIER_1);
        definition.completed = true;
        MISSION_TASK_40.definition = definition;

        MISSION_TASK_41.definition = forTask(TaskType.TASK_DEMONS).setStats(TIER_10, TIER_1);

        definition = forTask(TaskType.TASK_DARK_DRAGONS).setStats(TIER_10, TIER_1);
        definition.completed = true;
        MISSION_TASK_42.definition = definition;

        definition = forTask(TaskType.TASK_DRY_DRAGONS).setStats(TIER_10, TIER_1);
        definition.completed = true;
        MISSION_TASK_43.definition = definition;

        MISSION_TASK_44.definition = forTask(TaskType.TASK_SORCERER).setStats(TIER_10, TIER_1);

        // From TASK_45 to TASK_62, tasks that set reward use TAHARQA_ROOM_MAP_TO_HELLVIEW, except
        // TASK_51, which uses QUEST_TOMBS_FINAL_1, and TASK_56, which uses
        // QUEST_MOUNT_BLACK_WIDOW. TASK_50, TASK_54 and TASK_55 set no reward.
        definition = forTask(TaskType.TASK_BEHEMOTH).setStats(TIER_11, TIER_1);
        definition.completed = true;
        definition.reward = QuestStep.TAHARQA_ROOM_MAP_TO_HELLVIEW;
        MISSION_TASK_45.definition = definition;

        definition = forTask(TaskType.TASK_SABERTOOTH).setStats(TIER_11, TIER_1);
        definition.completed = true;
        definition.reward = QuestStep.TAHARQA_ROOM_MAP_TO_HELLVIEW;
        MISSION_TASK_46.definition = definition;

        definition = forTask(TaskType.TASK_RHINO).setStats(TIER_11, TIER_1);
        definition.completed = true;
        definition.reward = QuestStep.TAHARQA_ROOM_MAP_TO_HELLVIEW;
        MISSION_TASK_47.definition = definition;

        definition = forTask(TaskType.TASK_MUNCHERS).setStats(TIER_11, TIER_1);
        definition.completed = true;
        definition.reward = QuestStep.TAHARQA_ROOM_MAP_TO_HELLVIEW;
        MISSION_TASK_48.definition = definition;

        definition = forTask(TaskType.TASK_INCINERATOR).setStats(TIER_11, TIER_1);
        definition.completed = true;
        definition.reward = QuestStep.TAHARQA_ROOM_MAP_TO_HELLVIEW;
        MISSION_TASK_49.definition = definition;

        // TASK_50 sets completed but no reward field.
        definition = forTask(TaskType.TASK_ICES).setStats(TIER_11, TIER_1);
        definition.completed = true;
        MISSION_TASK_50.definition = definition;

        // Of all tasks from TIER_11 on, this is the only one that leaves completed unset, and its
        // reward is QUEST_TOMBS_FINAL_1.
        definition = forTask(TaskType.TASK_TOMB_GUARDIAN).setStats(TIER_11, TIER_1);
        definition.reward = QuestStep.QUEST_TOMBS_FINAL_1;
        MISSION_TASK_51.definition = definition;

        definition = forTask(TaskType.TASK_PANTHER).setStats(TIER_11, TIER_1);
        definition.completed = true;
        definition.reward = QuestStep.TAHARQA_ROOM_MAP_TO_HELLVIEW;
        MISSION_TASK_52.definition = definition;

        // No definition is assigned to a MISSION_TASK_53 here, so if such a constant exists, its
        // definition stays as it was and the closing loop's null check leaves it without an id.
        definition = forTask(TaskType.TASK_EARTH_WITCHES).setStats(TIER_11, TIER_1);
        definition.completed = true;
        MISSION_TASK_54.definition = definition;

        definition = forTask(TaskType.TASK_ICE_WITCHES).setStats(TIER_11, TIER_1);
        definition.completed = true;
        MISSION_TASK_55.definition = definition;

        // Sets completed together with the QUEST_MOUNT_BLACK_WIDOW reward, the only task using
        // that step.
        definition = forTask(TaskType.TASK_HIGH_SPIDERS).setStats(TIER_11, TIER_1);
        definition.completed = true;
        definition.reward = QuestStep.QUEST_MOUNT_BLACK_WIDOW;
        MISSION_TASK_56.definition = definition;

        definition = forTask(TaskType.TASK_SLAUGHTERERS).setStats(TIER_11, TIER_1);
        definition.completed = true;
        definition.reward = QuestStep.TAHARQA_ROOM_MAP_TO_HELLVIEW;
        MISSION_TASK_57.definition = definition;

        definition = forTask(TaskType.TASK_OMINOUS).setStats(TIER_11, TIER_1);
        definition.completed = true;
        definition.reward = QuestStep.TAHARQA_ROOM_MAP_TO_HELLVIEW;
        MISSION_TASK_58.definition = definition;

        // The TIER_12 tasks 59 to 62 share the HELLVIEW map step, while 63 to 67 below share
        // QUEST_ELEMENTS_FINAL_TEST_REWARD_1.
        definition = forTask(TaskType.TASK_SAND_WIZARD).setStats(TIER_12, TIER_1);
        definition.completed = true;
        definition.reward = QuestStep.TAHARQA_ROOM_MAP_TO_HELLVIEW;
        MISSION_TASK_59.definition = definition;

        definition = forTask(TaskType.TASK_UNDERTAKERS).setStats(TIER_12, TIER_1);
        definition.completed = true;
        definition.reward = QuestStep.TAHARQA_ROOM_MAP_TO_HELLVIEW;
        MISSION_TASK_60.definition = definition;

        definition = forTask(TaskType.TASK_JUDGES).setStats(TIER_12, TIER_1);
        definition.completed = true;
        definition.reward = QuestStep.TAHARQA_ROOM_MAP_TO_HELLVIEW;
        MISSION_TASK_61.definition = definition;

        definition = forTask(TaskType.TASK_SAND_MASTERS).setStats(TIER_12, TIER_1);
        definition.completed = true;
        definition.reward = QuestStep.TAHARQA_ROOM_MAP_TO_HELLVIEW;
        MISSION_TASK_62.definition = definition;

        // The five element-test tasks are set up identically apart from their TaskType: TIER_12
        // upward, completed, and the same QuestStep reward.
        definition = forTask(TaskType.TASK_FIRE_FACTS).setStats(TIER_12, TIER_1);
        definition.completed = true;
        definition.reward = QuestStep.QUEST_ELEMENTS_FINAL_TEST_REWARD_1;
        MISSION_TASK_63.definition = definition;

        definition = forTask(TaskType.TASK_ICE_INSIGHTS).setStats(TIER_12, TIER_1);
        definition.completed = true;
        definition.reward = QuestStep.QUEST_ELEMENTS_FINAL_TEST_REWARD_1;
        MISSION_TASK_64.definition = definition;

        definition = forTask(TaskType.TASK_ENERGY_EXPERTISE).setStats(TIER_12, TIER_1);
        definition.completed = true;
        definition.reward = QuestStep.QUEST_ELEMENTS_FINAL_TEST_REWARD_1;
        MISSION_TASK_65.definition = definition;

        definition = forTask(TaskType.TASK_HIGH_KNOWLEDGE).setStats(TIER_12, TIER_1);
        definition.completed = true;
        definition.reward = QuestStep.QUEST_ELEMENTS_FINAL_TEST_REWARD_1;
        MISSION_TASK_66.definition = definition;

        definition = forTask(TaskType.TASK_EARTH_EDUCATION).setStats(TIER_12, TIER_1);
        definition.completed = true;
        definition.reward = QuestStep.QUEST_ELEMENTS_FINAL_TEST_REWARD_1;
        MISSION_TASK_67.definition = definition;

        // Two TIER_13 tasks close the list, both with completed set and QUEST_TUNDRA_CASTLE_ACCESS
        // as reward. All definitions must be assigned before the id loop that follows, since that
        // loop only stamps those present when it runs.
        definition = forTask(TaskType.TASK_CENTAURS).setStats(TIER_13, TIER_1);
        definition.completed = true;
        definition.reward = QuestStep.QUEST_TUNDRA_CASTLE_ACCESS;
        MISSION_TASK_68.definition = definition;

        definition = forTask(TaskType.TASK_HIGH_CENTAURS).setStats(TIER_13, TIER_1);
        definition.completed = true;
        definition.reward = QuestStep.QUEST_TUNDRA_CASTLE_ACCESS;
        MISSION_TASK_69.definition = definition;
    
        // Requests name a mission by its definition's id.
        for (Mission mission : Mission.values())
            if (mission.definition != null) mission.definition.id = mission.ordinal();
    }
}
