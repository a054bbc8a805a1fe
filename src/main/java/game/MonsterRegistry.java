/*
 * Gives each MonsterType constant listed here a stats value by building a new DirectionalKeys for
 * it. registerMonsters is the only method: one static call with no parameters, no return value and
 * no branches, which runs one assignment per constant from top to bottom. Each DirectionalKeys
 * gets a display string, a second string that several monsters share, an int from 10 up to
 * 3200000, a fourth int of 32 or 64, a fifth of 32, 48 or 64, and a last int that is 0 for most
 * entries. The method must run before any code reads a stats field it sets. Calling it again puts
 * new objects in place, and any reference taken earlier still points at the old object.
 */
package game;

/**
 * MonsterRegistry has no fields and needs no instance; everything it produces is stored on the
 * MonsterType constants.
 */
public class MonsterRegistry {
    /**
     * Each statement writes a different constant, so the order of the statements does not change
     * the result, and a new entry can go anywhere. If a constant appeared twice, only its later
     * object would remain. Nothing here checks that every constant gets a value, so a constant
     * added to MonsterType without a line here keeps its earlier stats value.
     */
    public static void registerMonsters() {
        // The first four triples, WEAK_CYCLOPS through YOUNG_DRAGON, repeat the third value 30,
        // 50, 145 in that order: WEAK_CYCLOPS 30, MINOTAUR_WARRIOR 50, YOUNG_SOLDIER 145, then
        // WOUNDED_ELF 30, ENCHANTER 50, ARCHER 145, and so on. Their second strings are shared
        // with later entries, such as minotaurSentinel, which MINOTAUR_SENTINEL also uses.
        MonsterType.WEAK_CYCLOPS.stats = new DirectionalKeys("Weak Cyclops", "cyclops", 30,32,48,0);
        MonsterType.MINOTAUR_WARRIOR.stats = new DirectionalKeys("Minotaur Warrior", "minotaurSentinel", 50,32,48,0);
        MonsterType.YOUNG_SOLDIER.stats = new DirectionalKeys("Young Soldier", "smasher", 145,32,48,0);
        MonsterType.WOUNDED_ELF.stats = new DirectionalKeys("Wounded Elf", "nightElf", 30,32,48,0);
        MonsterType.ENCHANTER.stats = new DirectionalKeys("Enchanter", "witch", 50,32,48,0);
        MonsterType.ARCHER.stats = new DirectionalKeys("Archer", "hunter", 145,32,48,0);
        MonsterType.CARCASS.stats = new DirectionalKeys("Carcass", "skeleton", 30,32,48,0);
        // SPECTER, MAGGOT and SPIDER do not use the 32,48 pair that the rest of this opening group
        // uses. Each matches the pair of a later entry with the same second string; SPECTER and
        // GHOST, for example, both pass ghost with 32,32.
        MonsterType.SPECTER.stats = new DirectionalKeys("Specter", "ghost", 50,32,32,0);
        MonsterType.ROTTEN_MUMMY.stats = new DirectionalKeys("Rotten Mummy", "mummy", 145,32,48,0);
        // MAGGOT and LARVA share the larva string, the 32,32 pair and a last value of 9, and
        // differ only in display string and third value, 30 against 70. This shows that the second
        // string alone does not fix the third value.
        MonsterType.MAGGOT.stats = new DirectionalKeys("Maggot", "larva", 30,32,32,9);
        // Every entry with a last value of 12 also uses 64,48: the spider strings, orbweaver and
        // omothymus. These include SPIDER, GIANT_SPIDER, RED_WIDOW, BLACK_WIDOW and CRAWLER.
        MonsterType.SPIDER.stats = new DirectionalKeys("Spider", "giantSpider", 50,64,48,12);
        MonsterType.YOUNG_DRAGON.stats = new DirectionalKeys("Young Dragon", "smallDragon", 145,32,48,0);
        // RAT is the only entry with a last value of 10, and its third value of 10 is the smallest
        // passed anywhere in this method.
        MonsterType.RAT.stats = new DirectionalKeys("Rat", "rat", 10,32,32,10);
        MonsterType.BAT.stats = new DirectionalKeys("Bat", "bat", 12,32,32,0);
        MonsterType.SNAKE.stats = new DirectionalKeys("Snake", "snake", 15,32,32,9);
        MonsterType.LARVA.stats = new DirectionalKeys("Larva", "larva", 70,32,32,9);
        // All dwarf entries, including DWARVIN further down, use 32,32 and a last value of 0.
        // DWARF and DWARF_WARRIOR share dwarfWarrior but pass 200 and 90, and DWARF_APPRENTICE and
        // DWARF_MAGE share dwarfMage with 20 and 60.
        MonsterType.DWARF_APPRENTICE.stats = new DirectionalKeys("Dwarf Apprentice", "dwarfMage", 20,32,32,0);
        MonsterType.DWARF.stats = new DirectionalKeys("Dwarf", "dwarfWarrior", 200,32,32,0);
        MonsterType.DWARF_WARRIOR.stats = new DirectionalKeys("Dwarf Warrior", "dwarfWarrior", 90,32,32,0);
        MonsterType.DWARF_LUMBERJACK.stats = new DirectionalKeys("Dwarf Lumberjack", "dwarfLumberjack", 135,32,32,0);
        MonsterType.DWARF_COMBATANT.stats = new DirectionalKeys("Dwarf Combatant", "dwarfCombatant", 250,32,32,0);
        MonsterType.DWARF_ANCIENT.stats = new DirectionalKeys("Dwarf Ancient", "dwarfAncient", 370,32,32,0);
        MonsterType.DWARF_MAGE.stats = new DirectionalKeys("Dwarf Mage", "dwarfMage", 60,32,32,0);
        // Within a family the entries are not sorted by any value; ELF_PATROL passes 160 ahead of
        // ELF_VIGILANTE at 125. Code that needs an ordering must sort for itself.
        MonsterType.ELF.stats = new DirectionalKeys("Elf", "elf", 100,32,48,0);
        MonsterType.ELF_PATROL.stats = new DirectionalKeys("Elf Patrol", "elfVillager", 160,32,48,0);
        MonsterType.ELF_VIGILANTE.stats = new DirectionalKeys("Elf Vigilante", "elfVigilante", 125,32,48,0);
        MonsterType.ELF_KNIGHT.stats = new DirectionalKeys("Elf Knight", "elfKnight", 180,32,48,0);
        MonsterType.ELF_MAGE.stats = new DirectionalKeys("Elf Mage", "elfMage", 220,32,48,0);
        MonsterType.ELF_GUARD.stats = new DirectionalKeys("Elf Guard", "elfGuard", 1200,32,48,0);
        MonsterType.NIGHT_ELF.stats = new DirectionalKeys("Night Elf", "nightElf", 1800,32,48,0);
        MonsterType.ELF_LORD.stats = new DirectionalKeys("Elf Lord", "elfLord", 4300,32,48,0);
        MonsterType.ORC_SOLDIER.stats = new DirectionalKeys("Orc Soldier", "orcSoldier", 150,32,48,0);
        MonsterType.ORC_PALADIN.stats = new DirectionalKeys("Orc Paladin", "orcPaladin", 120,32,48,0);
        MonsterType.ORC_RAMPAGE.stats = new DirectionalKeys("Orc Rampage", "orcRampage", 210,32,48,0);
        MonsterType.ORC_ASSAULTER.stats = new DirectionalKeys("Orc Assaulter", "orcAssaulter", 445,32,48,0);
        MonsterType.ORC_MAGE.stats = new DirectionalKeys("Orc Mage", "orcMage", 800,32,48,0);
        // CYCLOPS and PRIMAL_CYCLOPS pass the same numbers, 300,32,48,0, and differ only in their
        // two strings; CYCLOPS_MAGE also passes 300.
        MonsterType.CYCLOPS.stats = new DirectionalKeys("Cyclops", "cyclops", 300,32,48,0);
        MonsterType.PRIMAL_CYCLOPS.stats = new DirectionalKeys("Primal Cyclops", "primalCyclops", 300,32,48,0);
        MonsterType.CYCLOPS_HUNTER.stats = new DirectionalKeys("Cyclops Hunter", "cyclopsHunter", 350,32,48,0);
        MonsterType.MAD_CYCLOPS.stats = new DirectionalKeys("Mad Cyclops", "madCyclops", 400,32,48,0);
        MonsterType.CYCLOPS_MAGE.stats = new DirectionalKeys("Cyclops Mage", "cyclopsMage", 300,32,48,0);
        MonsterType.MINOTAUR.stats = new DirectionalKeys("Minotaur", "minotaur", 400,32,48,0);
        MonsterType.MINOTAUR_PATROL.stats = new DirectionalKeys("Minotaur Patrol", "minotaurPatrol", 450,32,48,0);
        MonsterType.MINOTAUR_SENTINEL.stats = new DirectionalKeys("Minotaur Sentinel", "minotaurSentinel", 500,32,48,0);
        MonsterType.MINOTAUR_VANGUARD.stats = new DirectionalKeys("Minotaur Vanguard", "minotaurVanguard", 550,32,48,0);
        MonsterType.MINOTAUR_WARLOCK.stats = new DirectionalKeys("Minotaur Warlock", "minotaurWarlock", 400,32,48,0);
        MonsterType.FROZEN_MINOTAUR.stats = new DirectionalKeys("Frozen Minotaur", "frozenMinotaur", 350,32,48,0);
        // GHOST keeps the 32,32 pair it shares with SPECTER, although its third value is 1500
        // against SPECTER's 50.
        MonsterType.GHOST.stats = new DirectionalKeys("Ghost", "ghost", 1500,32,32,0);
        MonsterType.SKELETON.stats = new DirectionalKeys("Skeleton", "skeleton", 80,32,48,0);
        MonsterType.SKELETON_WARRIOR.stats = new DirectionalKeys("Skeleton Warrior", "skeleton", 380,32,48,0);
        MonsterType.DEMON_SKELETON.stats = new DirectionalKeys("Demon Skeleton", "demonSkeleton", 450,32,48,0);
        MonsterType.COLD_SKELETON.stats = new DirectionalKeys("Cold Skeleton", "coldSkeleton", 340,32,48,0);
        MonsterType.ROTTEN_SKELETON.stats = new DirectionalKeys("Rotten Skeleton", "rottenSkeleton", 700,32,48,0);
        MonsterType.MONK.stats = new DirectionalKeys("Monk", "monk", 250,32,48,0);
        MonsterType.DARK_MONK.stats = new DirectionalKeys("Dark Monk", "darkMonk", 300,32,48,0);
        MonsterType.MUMMY.stats = new DirectionalKeys("Mummy", "mummy", 1400,32,48,0);
        MonsterType.VAMPIRE_APPRENTICE.stats = new DirectionalKeys("Vampire Apprentice", "vampireApprentice", 1200,32,48,0);
        MonsterType.VAMPIRE.stats = new DirectionalKeys("Vampire", "vampire", 6000,32,48,0);
        MonsterType.GRIM_REAPER.stats = new DirectionalKeys("Grim Reaper", "grimReaper", 4000,32,48,0);
        // POSSESSED_PUMPKIN is the only entry whose last value is 4.
        MonsterType.POSSESSED_PUMPKIN.stats = new DirectionalKeys("Possessed Pumpkin", "possessedPumpkin", 4000,32,48,4);
        MonsterType.RIPPED_EYE.stats = new DirectionalKeys("Ripped Eye", "rippedEye", 4000,32,48,0);
        MonsterType.COLD_BANSHEE.stats = new DirectionalKeys("Cold Banshee", "coldBanshee", 1000,32,48,0);
        MonsterType.BANSHEE.stats = new DirectionalKeys("Banshee", "banshee", 4250,32,48,0);
        // GIANT_SPIDER's 1250 is the value that RED_WIDOW later multiplies: 1250 × 1.5 = 1875,
        // with the same giantSpider string and 64,48,12.
        MonsterType.GIANT_SPIDER.stats = new DirectionalKeys("Giant Spider", "giantSpider", 1250,64,48,12);
        MonsterType.BLACK_SPIDER.stats = new DirectionalKeys("Black Spider", "blackSpider", 250,64,48,12);
        MonsterType.GLACIAL_SPIDER.stats = new DirectionalKeys("Glacial Spider", "glacialSpider", 1350,64,48,12);
        MonsterType.VICIOUS_SPIDER.stats = new DirectionalKeys("Vicious Spider", "viciousSpider", 11000,64,48,12);
        MonsterType.ORBWEAVER.stats = new DirectionalKeys("Orbweaver", "orbweaver", 11000,64,48,12);
        MonsterType.OMOTHYMUS.stats = new DirectionalKeys("Omothymus", "omothymus", 11000,64,48,12);
        MonsterType.SMALL_DRAGON.stats = new DirectionalKeys("Small Dragon", "smallDragon", 500,32,48,0);
        MonsterType.DRAGON.stats = new DirectionalKeys("Dragon", "dragon", 1000,32,48,0);
        MonsterType.ROYAL_DRAGON.stats = new DirectionalKeys("Royal Dragon", "royalDragon", 2500,32,48,0);
        MonsterType.FROZEN_DRAGON.stats = new DirectionalKeys("Frozen Dragon", "frozenDragon", 5000,32,48,0);
        MonsterType.DARK_DRAGON.stats = new DirectionalKeys("Dark Dragon", "darkDragon", 7600,32,48,0);
        MonsterType.DRY_DRAGON.stats = new DirectionalKeys("Dry Dragon", "dryDragon", 8500,32,48,0);
        MonsterType.THUNDER_DRAGON.stats = new DirectionalKeys("Thunder Dragon", "thunderDragon", 2500,32,48,0);
        MonsterType.MYSTIC_HYDRA.stats = new DirectionalKeys("Mystic Hydra", "mysticHydra", 2300,32,48,0);
        MonsterType.DARK_HYDRA.stats = new DirectionalKeys("Dark Hydra", "darkHydra", 2800,32,48,0);
        MonsterType.FROST_HYDRA.stats = new DirectionalKeys("Frost Hydra", "frostHydra", 8000,32,48,0);
        // TURAMAK uses the 64,48 pair with a last value of 0, and GROMARAK later reuses the
        // turamak string with 900000.
        MonsterType.TURAMAK.stats = new DirectionalKeys("Turamak", "turamak", 24000,64,48,0);
        MonsterType.MEDUSA.stats = new DirectionalKeys("Medusa", "medusa", 4500,32,48,0);
        MonsterType.WITCH.stats = new DirectionalKeys("Witch", "witch", 3500,32,48,0);
        MonsterType.ICE_WITCH.stats = new DirectionalKeys("Ice Witch", "iceWitch", 11000,32,48,0);
        MonsterType.EARTH_WITCH.stats = new DirectionalKeys("Earth Witch", "earthWitch", 15500,32,48,0);
        MonsterType.HUNTER.stats = new DirectionalKeys("Hunter", "hunter", 1800,32,48,0);
        MonsterType.SAVAGE.stats = new DirectionalKeys("Savage", "savage", 1800,32,48,0);
        MonsterType.PEASANT.stats = new DirectionalKeys("Peasant", "peasant", 1500,32,48,0);
        MonsterType.SMASHER.stats = new DirectionalKeys("Smasher", "smasher", 3000,32,48,0);
        MonsterType.DESTROYER.stats = new DirectionalKeys("Destroyer", "destroyer", 4200,32,48,0);
        MonsterType.SORCERER.stats = new DirectionalKeys("Sorcerer", "sorcerer", 5000,32,48,0);
        MonsterType.BLOODLUST_WEREWOLF.stats = new DirectionalKeys("Bloodlust Werewolf", "bloodlustWerewolf", 1000,32,48,0);
        MonsterType.BITTERPAW_WEREWOLF.stats = new DirectionalKeys("Bitterpaw Werewolf", "bitterpawWerewolf", 1100,32,48,0);
        MonsterType.EVENTOOTH_WEREWOLF.stats = new DirectionalKeys("Eventooth Werewolf", "eventoothWerewolf", 1450,32,48,0);
        MonsterType.LONEFANG_WEREWOLF.stats = new DirectionalKeys("Lonefang Werewolf", "lonefangWerewolf", 4200,32,48,0);
        // MONK_RENEGADE passes the same monk string, 250 and pair as MONK and differs only in
        // display string. Each call creates its own object, so a later change to one constructor
        // call does not carry over to the other.
        MonsterType.MONK_RENEGADE.stats = new DirectionalKeys("Monk Renegade", "monk", 250,32,48,0);
        MonsterType.MONK_REBEL.stats = new DirectionalKeys("Monk Rebel", "darkMonk", 450,32,48,0);
        MonsterType.FORMER_MONK.stats = new DirectionalKeys("Former Monk", "destroyer", 700,32,48,0);
        MonsterType.GUARDIAN.stats = new DirectionalKeys("Guardian", "guardian", 2900,32,48,0);
        MonsterType.EXPLORER.stats = new DirectionalKeys("Explorer", "explorer", 3100,32,48,0);
        MonsterType.HOLLOW.stats = new DirectionalKeys("Hollow", "hollow", 3500,32,48,0);
        MonsterType.TIGER.stats = new DirectionalKeys("Tiger", "tiger", 1200,64,48,0);
        MonsterType.SLAUGHTERER.stats = new DirectionalKeys("Slaughterer", "slaughterer", 10800,32,32,0);
        // The constant BLOODTHISRTY is shown as Bloodthirsty. The display string need not match
        // the constant's spelling, so search by the constant name when editing. It and SLAUGHTERER
        // are among the few 32,32 entries outside the opening group, dwarves and knowledge
        // entries.
        MonsterType.BLOODTHISRTY.stats = new DirectionalKeys("Bloodthirsty", "bloodthirsty", 22000,32,32,0);
        MonsterType.UNDERTAKER.stats = new DirectionalKeys("Undertaker", "undertaker", 25000,32,48,0);
        MonsterType.SAND_WIZARD.stats = new DirectionalKeys("Sand Wizard", "sandWizard", 11000,32,48,0);
        MonsterType.SAND_WITCH.stats = new DirectionalKeys("Sand Witch", "sandWitch", 13000,32,48,0);
        MonsterType.SAND_DJINN.stats = new DirectionalKeys("Sand Djinn", "sandDjinn", 26000,32,48,0);
        MonsterType.INCINERATOR.stats = new DirectionalKeys("Incinerator", "incinerator", 6500,32,48,0);
        MonsterType.OMINUOUS.stats = new DirectionalKeys("Ominous", "ominous", 10250,32,48,0);
        MonsterType.THE_JURY.stats = new DirectionalKeys("The Jury", "theJury", 15000,32,48,0);
        MonsterType.THE_JUDGE.stats = new DirectionalKeys("The Judge", "theJudge", 26500,32,48,0);
        MonsterType.THE_EXECUTIONER.stats = new DirectionalKeys("The Executioner", "theExecutioner", 27500,32,48,0);
        // MUNCH uses the 32,48 pair with last value 5. MUNCHER and, later, SCHOMP are the only
        // entries passing 64,64, both with last value 2.
        MonsterType.MUNCH.stats = new DirectionalKeys("Munch", "munch", 4200,32,48,5);
        MonsterType.MUNCHER.stats = new DirectionalKeys("Muncher", "muncher", 6400,64,64,2);
        MonsterType.PANTHER.stats = new DirectionalKeys("Panther", "panther", 10000,64,48,0);
        MonsterType.SABERTOOTH.stats = new DirectionalKeys("Sabertooth", "sabertooth", 7100,64,48,0);
        MonsterType.RHINO.stats = new DirectionalKeys("Rhino", "rhino", 4800,64,48,0);
        // The knowledgeOf strings always go with 32,32. The constant ICE_INSIGHT is shown as Ice
        // Insights, and FIRE_FACTS, ICE_INSIGHT, ENERGY_EXPERTISE, EARTH_EDUCATION and DEATH_DATA
        // all pass a last value of 5.
        MonsterType.FIRE_FACTS.stats = new DirectionalKeys("Fire Facts", "knowledgeOfFire", 16100,32,32,5);
        MonsterType.ICE_INSIGHT.stats = new DirectionalKeys("Ice Insights", "knowledgeOfIce", 15500,32,32,5);
        MonsterType.ENERGY_EXPERTISE.stats = new DirectionalKeys("Energy Expertise", "knowledgeOfEnergy", 11950,32,32,5);
        MonsterType.EARTH_EDUCATION.stats = new DirectionalKeys("Earth Education", "knowledgeOfEarth", 13500,32,32,5);
        MonsterType.DEATH_DATA.stats = new DirectionalKeys("Death Data", "knowledgeOfDeath", 14500,32,32,5);
        MonsterType.CENTAUR.stats = new DirectionalKeys("Centaur", "centaur", 15500,64,48,0);
        MonsterType.CENTAUR_DECEIVER.stats = new DirectionalKeys("Centaur Deceiver", "centaurMage", 17500,64,48,0);
        MonsterType.CENTAUR_PLUNDERER.stats = new DirectionalKeys("Centaur Plunderer", "centaurPlunderer", 22000,64,48,0);
        MonsterType.CENTAUR_BERSERKER.stats = new DirectionalKeys("Centaur Berserker", "centaurBerserker", 14700,64,48,0);
        MonsterType.CENTAUR_STRIKER.stats = new DirectionalKeys("Centaur Striker", "centaurStriker", 17500,64,48,0);
        MonsterType.BEHEMOTH.stats = new DirectionalKeys("Behemoth", "behemoth", 6800,64,48,0);
        MonsterType.NOMAD.stats = new DirectionalKeys("Nomad", "nomad", 1200,32,48,0);
        MonsterType.NOMAD_FORAGER.stats = new DirectionalKeys("Nomad Forager", "nomadForager", 2500,32,48,0);
        MonsterType.NOMAD_GATHERER.stats = new DirectionalKeys("Nomad Gatherer", "nomadGatherer", 3500,32,48,0);
        MonsterType.NOMAD_LEADER.stats = new DirectionalKeys("Nomad Leader", "nomadLeader", 6000,32,48,0);
        MonsterType.TOMB_GUARDIAN.stats = new DirectionalKeys("Tomb Guardian", "tombGuardian", 25000,64,48,0);
        // AHMOJE through AKHERATEN each reuse the second string of one of AHMOSE through AKHENATEN
        // below, pairing a third value of 7300 to 8200 with one of 30000. The constant names
        // differ from these strings, so match entries by the second string.
        MonsterType.AHMOJE.stats = new DirectionalKeys("Ahmoje", "ahmose", 7300,32,48,0);
        MonsterType.NEPHERIDES.stats = new DirectionalKeys("Nepherides", "nepherites", 7500,32,48,0);
        MonsterType.RUBIA.stats = new DirectionalKeys("Rubia", "nubia", 8000,32,48,0);
        MonsterType.AHAMON.stats = new DirectionalKeys("Ahamon", "aharon", 8200,32,48,0);
        MonsterType.AKHERATEN.stats = new DirectionalKeys("Akheraten", "akhenaten", 7800,32,48,0);
        MonsterType.AHMOSE.stats = new DirectionalKeys("Ahmose", "ahmose", 30000,32,48,0);
        MonsterType.NEPHERITES.stats = new DirectionalKeys("Nepherites", "nepherites", 30000,32,48,0);
        MonsterType.NUBIA.stats = new DirectionalKeys("Nubia", "nubia", 30000,32,48,0);
        MonsterType.AHARON.stats = new DirectionalKeys("Aharon", "aharon", 30000,32,48,0);
        MonsterType.AKHENATEN.stats = new DirectionalKeys("Akhenaten", "akhenaten", 30000,32,48,0);
        // DEMON and PRISON_WARDER pass identical arguments apart from the display string. Every
        // entry using the demon string passes 64,48, while frostDemon entries pass 32,48.
        MonsterType.DEMON.stats = new DirectionalKeys("Demon", "demon", 8500,64,48,0);
        MonsterType.PRISON_WARDER.stats = new DirectionalKeys("Prison Warder", "demon", 8500,64,48,0);
        MonsterType.FROST_DEMON.stats = new DirectionalKeys("Frost Demon", "frostDemon", 10500,32,48,0);
        MonsterType.FLAME.stats = new DirectionalKeys("Flame", "flame", 280,32,32,0);
        MonsterType.ELF_WARLOCK.stats = new DirectionalKeys("Elf Warlock", "elfMage", 1400,32,48,0);
        MonsterType.BRUTAL_ORC.stats = new DirectionalKeys("Brutal Orc", "orcAssaulter", 1600,32,48,0);
        MonsterType.BRUTUS.stats = new DirectionalKeys("Brutus", "royalDragon", 4500,32,48,0);
        MonsterType.ARCANE_HYDRA.stats = new DirectionalKeys("Arcane Hydra", "mysticHydra", 6000,32,48,0);
        MonsterType.BLIZZARD_BRINGER.stats = new DirectionalKeys("Blizzard Bringer", "frozenDragon", 10000,32,48,0);
        MonsterType.FIERCE_MEDUSA.stats = new DirectionalKeys("Fierce Medusa", "medusa", 14500,32,48,0);
        MonsterType.MESSENGER_OF_DEATH.stats = new DirectionalKeys("Messenger of Death", "grimReaper", 18500,32,48,0);
        MonsterType.LIFE_ABSORBER.stats = new DirectionalKeys("Life Absorber", "vampire", 23500,32,48,0);
        MonsterType.UNSTOPPABLE_POWER.stats = new DirectionalKeys("Unstoppable Power", "demon", 25000,64,48,0);
        MonsterType.ULTIMATE_SPELLCASTER.stats = new DirectionalKeys("Ultimate Spellcaster", "frostDemon", 30000,32,48,0);
        MonsterType.GILDA.stats = new DirectionalKeys("Gilda", "earthWitch", 35000,32,48,0);
        MonsterType.RELIC_GUARDIAN.stats = new DirectionalKeys("Relic Guardian", "tombGuardian", 45000,64,48,0);
        // WISDOM_WARDEN reuses knowledgeOfFire with a last value of 0, unlike FIRE_FACTS with 5.
        // The TEST_FINAL entries follow the same pattern, with 70000 and 0. The last value
        // therefore belongs to each entry and cannot be looked up from the second string.
        MonsterType.WISDOM_WARDEN.stats = new DirectionalKeys("Wisdom Warden", "knowledgeOfFire", 70000,32,32,0);
        MonsterType.ACERTUS.stats = new DirectionalKeys("Acertus", "centaurBerserker", 80000,64,48,0);
        MonsterType.OLGA.stats = new DirectionalKeys("Olga", "iceWitch", 3500,32,48,0);
        // DEMONATION_DEMON_SHOOTER and DEMONATION_DEMON pass identical arguments and share the
        // display string Demon with DEMON. A lookup by display string would match several
        // constants.
        MonsterType.DEMONATION_DEMON_SHOOTER.stats = new DirectionalKeys("Demon", "demon", 20500,64,48,0);
        MonsterType.DEMONATION_DEMON.stats = new DirectionalKeys("Demon", "demon", 20500,64,48,0);
        // TAHARQA is the only user of the taharqa string. It and REHTAF_DAHIN both pass 500000,
        // with different pairs, 64,48 and 32,48.
        MonsterType.TAHARQA.stats = new DirectionalKeys("Taharqa", "taharqa", 500000,64,48,0);
        MonsterType.REHTAF_DAHIN.stats = new DirectionalKeys("Rehtaf Dahin", "dragon", 500000,32,48,0);
        MonsterType.CEREMONIAL.stats = new DirectionalKeys("Ceremonial", "grimReaper", 100000,32,48,0);
        MonsterType.FLORA.stats = new DirectionalKeys("Flora", "earthWitch", 100000,32,48,0);
        MonsterType.CURRENT_MASTER.stats = new DirectionalKeys("Current Master", "sorcerer", 100000,32,48,0);
        MonsterType.KYROMANCER.stats = new DirectionalKeys("Kyromancer", "iceDemon", 100000,64,48,0);
        // The four TEST_FINAL entries pass 70000,32,32,0 and differ only in their strings,
        // matching WISDOM_WARDEN's numbers exactly.
        MonsterType.TEST_FINAL_EARTH.stats = new DirectionalKeys("Earth Exam", "knowledgeOfEarth", 70000,32,32,0);
        MonsterType.TEST_FINAL_ICE.stats = new DirectionalKeys("Ice Exam", "knowledgeOfIce", 70000,32,32,0);
        MonsterType.TEST_FINAL_DEATH.stats = new DirectionalKeys("Death Exam", "knowledgeOfDeath", 70000,32,32,0);
        MonsterType.TEST_FINAL_ENERGY.stats = new DirectionalKeys("Energy Exam", "knowledgeOfEnergy", 70000,32,32,0);
        // CENTAUR_DECEIVER_FINAL_ROOM repeats CENTAUR_DECEIVER's arguments, centaurMage, 17500,
        // 64,48,0, as a separate object, so editing one leaves the other unchanged.
        MonsterType.CENTAUR_DECEIVER_FINAL_ROOM.stats = new DirectionalKeys("Centaur Deceiver","centaurMage",17500,64,48,0);
        MonsterType.UNTAMABLE.stats = new DirectionalKeys("Untamable", "behemoth", 5000,64,48,0);
        // From here the third values reach the millions, up to 3200000 for JUCA and BUGABOO. An
        // int literal written without an L suffix must stay at or below 2147483647 or the code
        // will not compile.
        MonsterType.AKHANAMUR.stats = new DirectionalKeys("Akhanamur", "demon", 1800000,64,48,0);
        MonsterType.LUCY.stats = new DirectionalKeys("Lucy", "demon", 250000,64,48,0);
        MonsterType.CORPSE_DISPOSER.stats = new DirectionalKeys("Corpse Disposer", "undertaker", 2200000,32,48,0);
        MonsterType.CHIRON.stats = new DirectionalKeys("Chiron", "centaurStriker", 2600000,64,48,0);
        // ENLIGHTEN keeps the last value 5 used by the other knowledgeOfEnergy entries except
        // TEST_FINAL_ENERGY, which passes 0.
        MonsterType.ENLIGHTEN.stats = new DirectionalKeys("Enlighten", "knowledgeOfEnergy", 2300000,32,32,5);
        MonsterType.NATURE_CHARMER.stats = new DirectionalKeys("Nature Charmer", "earthWitch", 250000,32,48,0);
        MonsterType.GROMARAK.stats = new DirectionalKeys("Gromarak", "turamak", 900000,64,48,0);
        MonsterType.SHOCKWAVE.stats = new DirectionalKeys("Shockwave", "thunderDragon", 25000,32,48,0);
        MonsterType.SHADY.stats = new DirectionalKeys("Shady", "darkDragon", 50000,32,48,0);
        MonsterType.CHYVRI.stats = new DirectionalKeys("Chyvri", "frozenDragon", 50000,32,48,0);
        MonsterType.FLAMESTER.stats = new DirectionalKeys("Flamester", "royalDragon", 25000,32,48,0);
        MonsterType.PITCHY.stats = new DirectionalKeys("Pitchy", "banshee", 50000,32,48,0);
        MonsterType.AFTERLIFER.stats = new DirectionalKeys("Afterlifer", "mummy", 25000,32,48,0);
        MonsterType.LEGLASS.stats = new DirectionalKeys("Leglass", "frostDemon", 250000,32,48,0);
        // SANTA_IMPERSONATOR, JUCA and BUGABOO are the only users of their second strings. JUCA
        // and BUGABOO pass identical numbers, 3200000,32,48,0.
        MonsterType.SANTA_IMPERSONATOR.stats = new DirectionalKeys("Santa Impersonator", "santaImpersonator", 3000000,32,48,0);
        MonsterType.JUCA.stats = new DirectionalKeys("Juca", "juca", 3200000,32,48,0);
        MonsterType.BUGABOO.stats = new DirectionalKeys("Bugaboo", "bugaboo", 3200000,32,48,0);
        // NECROMANCER through DYING_DUTY pass rising third values: 8000, 12000, 18000, then steps
        // of 5000 from 20000 to 50000. Any entry inserted in this run breaks that order unless its
        // value fits.
        MonsterType.NECROMANCER.stats = new DirectionalKeys("Necromancer", "necromancer", 8000,32,48,0);
        MonsterType.VAMPIRE_LORD.stats = new DirectionalKeys("Vampire Lord", "vampire", 12000,32,48,0);
        MonsterType.THE_SOUL_CRUSHER.stats = new DirectionalKeys("The Soul Crusher", "demon", 18000,64,48,0);
        MonsterType.THE_SKULL_SHREDDER.stats = new DirectionalKeys("The Skull Shredder", "skullShredder", 20000,32,48,0);
        MonsterType.THE_FREE_SPIRIT.stats = new DirectionalKeys("The Free Spirit", "madCyclops", 25000,32,48,0);
        MonsterType.LIGHTBRINGER.stats = new DirectionalKeys("Lightbringer", "thunderDragon", 30000,32,48,0);
        MonsterType.ADRAKAR.stats = new DirectionalKeys("Adrakar", "necromancer", 35000,32,48,0);
        MonsterType.KYROZEN.stats = new DirectionalKeys("Kyrozen", "iceDemon", 40000,64,48,0);
        MonsterType.MOHRAG.stats = new DirectionalKeys("Mohrag", "demon", 45000,64,48,0);
        MonsterType.DYING_DUTY.stats = new DirectionalKeys("Dying Duty", "knowledgeOfDeath", 50000,32,32,5);
        // The RAID constants THE_JURY_RAID through NOMAD_LEADER_RAID, apart from
        // NORTHERN_WOLF_RAID, repeat the exact arguments of THE_JURY, THE_JUDGE, THE_EXECUTIONER,
        // CENTAUR_DECEIVER, CENTAUR_BERSERKER, CENTAUR_STRIKER and NOMAD_LEADER. A change to one
        // must be copied by hand to its twin.
        MonsterType.THE_JURY_RAID.stats = new DirectionalKeys("The Jury", "theJury", 15000,32,48,0);
        MonsterType.THE_JUDGE_RAID.stats = new DirectionalKeys("The Judge", "theJudge", 26500,32,48,0);
        MonsterType.THE_EXECUTIONER_RAID.stats = new DirectionalKeys("The Executioner", "theExecutioner", 27500,32,48,0);
        // NORTHERN_WOLF_RAID is the only entry using the wolf string. It shares 27500 with
        // THE_EXECUTIONER_RAID but passes the 64,48 pair.
        MonsterType.NORTHERN_WOLF_RAID.stats = new DirectionalKeys("Northern Wolf", "wolf", 27500,64,48,0);
        MonsterType.CENTAUR_DECEIVER_RAID.stats = new DirectionalKeys("Centaur Deceiver","centaurMage", 17500,64,48,0);
        MonsterType.CENTAUR_BERSERKER_RAID.stats = new DirectionalKeys("Centaur Berserker","centaurBerserker",14700,64,48,0);
        MonsterType.CENTAUR_STRIKER_RAID.stats = new DirectionalKeys("Centaur Striker","centaurStriker",17500,64,48,0);
        MonsterType.NOMAD_LEADER_RAID.stats = new DirectionalKeys("Nomad Leader","nomadLeader",6000,32,48,0);
        // From ELF_EMINENT to CRAWLER, each third value is one and a half times that of an earlier
        // entry with the same second string, and the other numbers match that entry. ELF_EMINENT
        // gives 180 × 1.5 = 270 from ELF_KNIGHT. The products are written as literals, so changing
        // the earlier entry does not update these.
        MonsterType.ELF_EMINENT.stats = new DirectionalKeys("Elf Eminent", "elfKnight", 270,32,48,0);
        // ORC_WARDEN is the one entry in this block where the product is not whole: orcAssaulter's
        // 445 × 1.5 = 667.5, written as 667.
        MonsterType.ORC_WARDEN.stats = new DirectionalKeys("Orc Warden", "orcAssaulter", 667,32,48,0);
        MonsterType.RED_WIDOW.stats = new DirectionalKeys("Red Widow", "giantSpider", 1875,64,48,12);
        MonsterType.DUSK_HYDRA.stats = new DirectionalKeys("Dusk Hydra", "darkHydra", 4200,32,48,0);
        MonsterType.TRIMON.stats = new DirectionalKeys("Trimon", "frostHydra", 12000,32,48,0);
        MonsterType.VETERAN_VAMPIRE.stats = new DirectionalKeys("Veteran Vampire","vampireApprentice",1800,32,48,0);
        MonsterType.THE_OBSERVER.stats = new DirectionalKeys("The Observer","rippedEye",6000,32,48,0);
        MonsterType.AGNES.stats = new DirectionalKeys("Agnes","witch",5250,32,48,0);
        MonsterType.ALRAATH.stats = new DirectionalKeys("Alraath","demon",12750,64,48,0);
        MonsterType.AKORUN.stats = new DirectionalKeys("Akorun","frostDemon",15750,32,48,0);
        MonsterType.DWARVIN.stats = new DirectionalKeys("Dwarvin","dwarfMage",90,32,32,0);
        MonsterType.ORAKH.stats = new DirectionalKeys("Orakh","orcSoldier",225,32,48,0);
        MonsterType.BAREFEET.stats = new DirectionalKeys("Barefeet","primalCyclops",450,32,48,0);
        MonsterType.DROMMIN.stats = new DirectionalKeys("Drommin","smallDragon",750,32,48,0);
        MonsterType.SKIMINO.stats = new DirectionalKeys("Skimino","frozenMinotaur",525,32,48,0);
        MonsterType.DRAGHANTH.stats = new DirectionalKeys("Draghanth","dragon",1500,32,48,0);
        MonsterType.STOVE_MASTER.stats = new DirectionalKeys("Stove Master","incinerator",9750,32,48,0);
        MonsterType.BLACK_WIDOW.stats = new DirectionalKeys("Black Widow","blackSpider",375,64,48,12);
        MonsterType.WILMA.stats = new DirectionalKeys("Wilma","iceWitch",16500,32,48,0);
        MonsterType.DUSK_DRAGON.stats = new DirectionalKeys("Dusk Dragon","darkDragon",11400,32,48,0);
        MonsterType.FIERCE_BONES.stats = new DirectionalKeys("Fierce Bones","dryDragon",12750,32,48,0);
        MonsterType.MINOTAUR_GUARDIAN.stats = new DirectionalKeys("Minotaur Guardian","minotaurVanguard",825,32,48,0);
        MonsterType.MIGHTY_BANSHEE.stats = new DirectionalKeys("Mighty Banshee","coldBanshee",1500,32,48,0);
        // CYCLOPS_SPPELLCASTER is shown as Cyclops Spellcaster and takes 300 × 1.5 = 450 from
        // CYCLOPS_MAGE with cyclopsMage.
        MonsterType.CYCLOPS_SPPELLCASTER.stats = new DirectionalKeys("Cyclops Spellcaster","cyclopsMage",450,32,48,0);
        MonsterType.VORACIOUS_MEDUSA.stats = new DirectionalKeys("Voracious Medusa","medusa",6750,32,48,0);
        MonsterType.THE_LIFE_TAKER.stats = new DirectionalKeys("The Life Taker","grimReaper",6000,32,48,0);
        // Where a second string has several earlier entries, the multiplied one is not always the
        // first. The mummy string has ROTTEN_MUMMY at 145 and MUMMY at 1400, and 1400 × 1.5 = 2100
        // matches MUMMY. Likewise DROMMIN's 750 comes from SMALL_DRAGON's 500, not YOUNG_DRAGON's
        // 145.
        MonsterType.MERIMAHTUM.stats = new DirectionalKeys("Merimahtum","mummy",2100,32,48,0);
        MonsterType.DRAVENASTUS.stats = new DirectionalKeys("Dravenastus","vampire",9000,32,48,0);
        MonsterType.MASTER_SORCERER.stats = new DirectionalKeys("Master Sorcerer","sorcerer",7500,32,48,0);
        MonsterType.THOK.stats = new DirectionalKeys("Thok","savage",2700,32,48,0);
        MonsterType.MORGANA.stats = new DirectionalKeys("Morgana","earthWitch",23250,32,48,0);
        MonsterType.THEMIRAN.stats = new DirectionalKeys("Themiran","elfLord",6450,32,48,0);
        MonsterType.THE_LOUD_LADY.stats = new DirectionalKeys("The Loud Lady","banshee",6375,32,48,0);
        MonsterType.THE_BLAST.stats = new DirectionalKeys("The Blast","thunderDragon",3750,32,48,0);
        MonsterType.CRYPT_GUARDIAN.stats = new DirectionalKeys("Crypt Guardian","tombGuardian",37500,64,48,0);
        MonsterType.AKAHMI.stats = new DirectionalKeys("Akahmi","nomadForager",3750,32,48,0);
        MonsterType.NAOMI.stats = new DirectionalKeys("Naomi","nomadLeader",9000,32,48,0);
        MonsterType.PACK_LEADER.stats = new DirectionalKeys("Pack Leader","lonefangWerewolf",6300,32,48,0);
        MonsterType.PACK_MEMBER.stats = new DirectionalKeys("Pack Member","eventoothWerewolf",2175,32,48,0);
        MonsterType.TWILIGHT_ELF.stats = new DirectionalKeys("Twilight Elf","nightElf",2700,32,48,0);
        MonsterType.ARISEN_AVENGER.stats = new DirectionalKeys("Arisen Avenger","hollow",5250,32,48,0);
        MonsterType.DISCOVERER.stats = new DirectionalKeys("Discoverer","explorer",4650,32,48,0);
        MonsterType.MENACE.stats = new DirectionalKeys("Menace","ominous",15375,32,48,0);
        MonsterType.THE_INQUISITOR.stats = new DirectionalKeys("The Inquisitor","theJudge",39750,32,48,0);
        MonsterType.CARNAGE.stats = new DirectionalKeys("Carnage","slaughterer",16200,32,32,0);
        MonsterType.GRAVE_DIGGER.stats = new DirectionalKeys("Grave Digger","undertaker",37500,32,48,0);
        MonsterType.DUNE.stats = new DirectionalKeys("Dune","sandWizard",16500,32,48,0);
        MonsterType.DESERT_WARLOCK.stats = new DirectionalKeys("Desert Warlock","sandDjinn",39000,32,48,0);
        MonsterType.BEHEMAH.stats = new DirectionalKeys("Behemah","behemoth",10200,64,48,0);
        MonsterType.SILENT_SHADOW.stats = new DirectionalKeys("Silent Shadow","panther",15000,64,48,0);
        MonsterType.APEX_PREDATOR.stats = new DirectionalKeys("Apex Predator","sabertooth",10650,64,48,0);
        MonsterType.PACHYDERM.stats = new DirectionalKeys("Pachyderm","rhino",7200,64,48,0);
        // SCHOMP copies MUNCHER's 64,64,2 and takes 6400 × 1.5 = 9600.
        MonsterType.SCHOMP.stats = new DirectionalKeys("Schomp","muncher",9600,64,64,2);
        // FIRE_FINALS follows FIRE_FACTS, not WISDOM_WARDEN: 16100 × 1.5 = 24150 with a last value
        // of 5. The other knowledge finals do the same; ENERGY_EXTENSIVE, for example, gives 11950
        // × 1.5 = 17925.
        MonsterType.FIRE_FINALS.stats = new DirectionalKeys("Fire Finals","knowledgeOfFire",24150,32,32,5);
        MonsterType.ICE_IDEOLOGY.stats = new DirectionalKeys("Ice Ideology","knowledgeOfIce",23250,32,32,5);
        MonsterType.ENERGY_EXTENSIVE.stats = new DirectionalKeys("Energy Extensive","knowledgeOfEnergy",17925,32,32,5);
        MonsterType.LIFE_AND_DEATH_THESIS.stats = new DirectionalKeys("Life And Death Thesis","knowledgeOfDeath",21750,32,32,5);
        MonsterType.LIFE_LESSON.stats = new DirectionalKeys("Life Lesson","knowledgeOfEarth",20250,32,32,5);
        MonsterType.TYGRA.stats = new DirectionalKeys("Tygra","tiger",1800,64,48,0);
        // YANEDON and TYREUS both pass 26250, each 17500 × 1.5. The first comes from
        // CENTAUR_STRIKER with centaurStriker, the second from CENTAUR_DECEIVER with centaurMage.
        MonsterType.YANEDON.stats = new DirectionalKeys("Yanedon","centaurStriker",26250,64,48,0);
        MonsterType.TYREUS.stats = new DirectionalKeys("Tyreus","centaurMage",26250,64,48,0);
        MonsterType.DEXTER.stats = new DirectionalKeys("Dexter","destroyer",6300,32,48,0);
        MonsterType.FRONEHK.stats = new DirectionalKeys("Fronehk","frozenDragon",7500,32,48,0);
        // CRAWLER is the last assignment, giving orbweaver's 11000 × 1.5 = 16500 with the same
        // 64,48,12. Since no statement depends on another, entries added below it work just as
        // well as entries added anywhere else.
        MonsterType.CRAWLER.stats = new DirectionalKeys("Crawler","orbweaver",16500,64,48,12);
    }
}
