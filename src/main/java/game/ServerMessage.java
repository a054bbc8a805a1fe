/*
 * Defines a fixed catalogue of player-facing messages, each pairing an integer code with an
 * English text, plus a lookup that maps a code back to its constant. Codes are written with
 * underscores as digit separators, which Java discards, so 200_41_1 is simply the int 200411 and
 * the grouping has no numeric meaning to the lookup. Constants are arranged by feature under
 * section comments. Several texts are sentence fragments with a leading or trailing space, so they
 * only read correctly when joined with other words. fromCode scans the constants in declaration
 * order and returns null when no code matches.
 */
package game;

/**
 * Each constant carries its code and text in public fields set once by the constructor.
 * Declaration order is the order values() yields, which fixes the order in which fromCode tries
 * the constants.
 */
public enum ServerMessage {
  /**
   * Codes in this first block are plain literals; 1011 here and 1001 to 1005 below are separate
   * values, and nothing orders or ranges them.
   */
  INVALID_NAME(1011, "Please enter a valid name."),
  CHANGE_NAME_ALLOWED(101, "You can now change your name."),
  /**
   * 101_1_1_2 compiles to 101112, a six-digit int unrelated in value to the 101 of the line above
   * even though the digits start the same way.
   */
  CHANGE_NAME_ALREADY_HAVE(101_1_1_2, "You already have a change name."),

  NOT_ENOUGH_MANA(1001, "You don't have enough mana."),
  NOT_ENOUGH_ARROWS(1002, "You don't have enough arrows."),
  NOT_ENOUGH_SPIRIT_POINTS(1003, "You don't have enough spirit points."),
  NOT_RIGHT_CLASS_TO_CREATE_RUNE(1004, "Your class can't create this type of rune."),
  YOU_HAVE_15_MINUTES_TO_CREATE(1005, "Your can create objects for 15 minutes."),
  /**
   * 10_0_1_1 evaluates to 10011, so this code sits far from the 1001 to 1005 neighbours it is
   * listed with.
   */
  YOU_MUST_WAIT_TWO_MINUTES_TO_TRADE(10_0_1_1, "You must wait 2 minutes to send another message to trade channel."),

  // SPELL CASTING
  SPELL_CANT_CAST_THERE(2001, "You can't cast the spell there."),
  EXHAUSTED(2002, "You are exhausted."),
  TOO_FAR_AWAY(2003, "Too far away."),
  TARGET_REQUIRED(2004, "You need to cast this spell on a target."),
  TARGET_LOST(2005, "Target lost."),
  /**
   * The heal-target variants use 200_41_1 to 200_41_4, that is 200411 to 200414. The following
   * entries 200_42 to 200_44 are five-digit values 20042 to 20044, so a lookup by one digit group
   * cannot find its "parent".
   */
  HEAL_TARGET_REQUIRED(200_41_1, "You have no target set. Use /heal playername to set the heal target."),
  HEAL_TARGET2_REQUIRED(200_41_2, "You have no target set. Use /heal2 playername to set the heal target."),
  HEAL_TARGET3_REQUIRED(200_41_3, "You have no target set. Use /heal3 playername to set the heal target."),
  STRONG_HEAL_TARGET_REQUIRED(200_41_4, "You have no target set. Use /sheal playername to set the heal target."),
  HEAL_TARGET_NOT_ONLINE(200_42, "Your target is not online."),
  HEAL_TARGET_ADD_FAILED_NOT_ONLINE(200_43, "Failed to change target, player is not online."),
  HEAL_TARGET_ADD_FAILED_YOURSELF(200_44, "Failed to change target, you cant target yourself."),
  /**
   * 200_51_1 is 200511 while the add-failure codes below it are 20053 and 20054. No 20052 appears
   * among the find entries.
   */
  FIND_TARGET_REQUIRED(200_51_1, "You have no target set. Use /find playername to set the target."),
  FIND_TARGET_ADD_FAILED_NOT_ONLINE(200_53, "Failed to change target, player is not online."),
  FIND_TARGET_ADD_FAILED_YOURSELF(200_54, "Failed to change target, you cant target yourself."),

  // PLAYER COMBAT ATTAKS
  YOU_CANT_AFFORD_SKULL(200_6_1_0, "You don't have enough gold to fight players."),
  YOU_CANT_ATTACK_THIS_PLAYER(200_6_1_9, "You can't fight this player."),
  YOU_CANT_ATTACK_PARTY_MEMBERS(200_6_1_1, "You cant attack members of your party."),
  YOU_CANT_ATTACK_WHILE_STACKED(200_6_1_2, "You cant attack while stacked."),
  YOU_CANT_ATTACK_PLAYERS(200_6_1_3, "You cant attack players."),
  YOU_CANT_ATTACK_UNMARKED_PLAYERS(200_6_1_4, "You cant attack unmarked players."),
  YOU_CANT_ATTACK_PLAYERS_IN_PROTECTION_ZONE(200_6_1_5, "You cant attack players in protection zone."),
  YOU_CANT_ATTACK_IN_PROTECTION_ZONE(200_6_1_6, "You cant attack in protection zone."),
  YOU_CANT_ATTACK_GUILD_MEMBERS(200_6_1_7, "You cant attack guild members."),
  YOU_MUST_BE_IN_PROTECTION_ZONE(200_6_1_8, "You must be in a protection zone to use this."),

  // NPC
  YOU_CANT_AFFORD(2007, "You don't have enough gold."),
  /**
   * 20_07_1 is 20071 and 20_07_2 is 20072, extending the 2007 code of the line above by one
   * trailing digit.
   */
  INVALID_NUMBER(20_07_1, "Please enter a valid number."),
  PLEASE_TRY_AGAIN(20_07_2, "Please try again."),
  YOU_CANT_AFFORD_COINS(2008, "You don't have enough gems."),
  YOU_DONT_HAVE_ENOUGH_SPACE(2009,"You don't have enough space."),
  YOU_STILL_HAVE_PASSES(20_09_1,"You still have passes left. Use all your passes before buying more."),
  YOU_DONT_HAVE_EHOUGH_PASSES(20_09_2,"You don't have enough passes."),
  YOU_ARE_ALREADY_IN_THIS_CITY(20_09_3,"You are already in this city."),
  /**
   * The level figure appears only inside the text; no field here holds it, so the wording is all
   * this constant contributes.
   */
  YOU_DONT_HAVE_LEVEL_REQUIRED_TO_FLY(20_09_4,"You need at least level 30 to use carpet."),
  YOU_CANT_FLY_RIGHT_NOW(20_09_5,"You cant use the flying carpet right now."),
  YOU_DONT_HAVE_THIS_ITEM_TO_SELL(2010,"You don't have this item to sell."),
  YOU_DONT_HAVE_THIS_ITEM(20_10_1,"You don't have this item."),
  /**
   * 20_10_2 is 20102, while the next two entries 20_10_2_1 and 20_10_2_2 are 201021 and 201022.
   * Each is a distinct code and none is reached through another.
   */
  YOU_DONT_HAVE_LEVEL_REQUIRED(20_10_2,"You don't have the level required."),
  YOU_DONT_HAVE_QUEST_REQUIRED_WIDOWER(20_10_2_1,"You are not worth yet to trade with my Father."),
  YOU_DONT_HAVE_LEVEL_REQUIRED_OR_VOCATION(20_10_2_2,"You don't have the level required or vocation."),
  YOU_DONT_HAVE_REQUIRED_ITEM(20_10_3,"You don't have the item required."),
  I_DONT_KNOW_HOW_TO_TRAVEL_THERE(20_10_4,"I don't know how to travel there. I could if you give me the instructions..."),
  ITEM_NOT_ENCHANTABLE(20_10_5,"You can't enchant this item."),
  ITEM_ENCHANTED(20_10_6,"You have successfully enchanted this item."),
  /**
   * This text and the next end with "by " and a trailing space, so on their own they are
   * incomplete and need a following word to read as a sentence.
   */
  THIS_SPELL_CAN_ONLY_BE_USED_BY(2011,"This spell can only be used by "),
  THIS_ITEM_CAN_ONLY_BE_USED_BY(20_11_1,"This item can only be used by "),
  YOU_ARE_NOT_THE_OWNER(2012,"You are not the owner."),
  YOU_MUST_WAIT_BEFORE_ENABLING_AGAIN(20_12_1,"You must wait before enabling charging again."),
  YOU_MUST_WAIT_BEFORE_ENABLING_THIS_CHARGING_AGAIN(20_12_4,"You must wait before enabling this charging type again."),
  /**
   * The text is built from two string literals joined at compile time into one constant.
   */
  YOU_REACHED_MAX_SIMULTANEOUS_ACTIVE_SLOTS_CHARGING(20_12_5,"You have reached the maximum simultaneous active " + " charging slots limit."),
  YOU_CANT_HAVE_MULTIPLE_CHARGING_OF_SAME_TIME(20_12_2,"You can't have multiple charging of the same Charging Type."),
  YOU_REACHED_MAX_SIMULTANEOUS_CHARGING(20_12_3,"You have reached the maximum simultaneous charging limit."),
  YOU_DONT_HAVE_THIS_CHARGING(20_12_6,"You don't have this charging."),
  ITEM_NOT_AVAILABLE(2013,"This item is not available anymore."),
  ITEM_NOT_SELLABLE(20_13_1,"This item is not salable."),
  YOU_DONT_HAVE_SPACE_STORE(2014,"You can't add more items."),
  YOU_EXCEEDED_ITEM_LIMIT(2015,"You can't have more than 20 items in your Store Inbox."),
  YOU_EXCEEDED_ITEM_AMOUNT_LIMIT(2016, "You already have 5000 or more of this item."),
  /**
   * 2017, 2017_1 and 2017_2 give 2017, 20171 and 20172. The last two are one digit longer, not
   * fractions of 2017.
   */
  YOU_CANT_BUY_SUPPORTER_VOUCHER_YET(2017, "You are already a supporter, you can buy this item when you have less than two days of supporter left."),
  YOU_CANT_BUY_HUNTING_ASSISTANT_VOUCHER_YET(2017_1, "You already have Hunting Assistant Time, you can buy this item when you have less than two days of Hunting Assistant Time left."),
  YOU_DONT_HAVE_HUNTING_ASSISTANT_TIME(2017_2, "Hunting Assistant will not be enabled because you don't have Hunting Assistant Time left."),
  STORE_FAILED_TO_PROCESS(2018, "Failed to process request, please try again."),
  SUPPORTER_ONLY_FEATURE(2019, "This feature is only for supporters."),
  SUPPORTER_ONLY_SPELL(2019_1, "This spell is only for supporters."),
  /**
   * The constructor call spans two lines only for length; it still passes one code and one text.
   */
  YOU_STILL_HAVE_EXP_BOOST(2020,
                           "You still have Exp Boost left. You must have less than 10 minutes of Exp Boost to be able to purchase."),
  YOU_CANT_BUY_EXP_BOOST_TODAY(2021, "You can't purchase this item today."),
  OUTFIT_NOT_BUYABLE(2022, "You don't have the selected outfit or its addons yet, and you can't purchase it."),
  /**
   * The 2022_x entries are 20220 to 20224, one code each.
   */
  OUTFIT_ALREADY_HAVE(2022_0, "You already have this Outfit."),
  OUTFIT_DONT_HAVE(2022_3, "You don't have this Outfit yet."),
  MOUNT_NOT_BUYABLE(2022_1, "You don't have the selected Mount yet, and you can't purchase it."),
  MOUNT_ALREADY_HAVE(2022_2, "You already have this Mount."),
  MOUNT_DONT_HAVE(2022_4, "You don't have this Mount yet."),

  // TRADE
  TRADE_ITEM_LIMIT_EXCEEDED(2023, "You can't trade this amount of items."),
  TRADE_ITEM_LIMIT_EXCEEDED_SCREEN(2024, "You can't add more items to this trade."),
  TRADE_ITEM_ADDED(2025, "Item Added."),
  TRADE_CANCELLED(2026, "Trade cancelled."),
  TRADE_NOTHING_TO_TRADE(2027, "You must place gold or items to trade."),
  TRADE_PLAYER_NOT_TRADING_WITH_YOU_YET(2028, "This player is not trading with you yet."),
  TRADE_YOU_DONT_HAVE_ENOUGH_SPACE_IN_BACKPACK(2029, "You don't have enough free space in your backpack."),
  TRADE_SUCCESSFUL(2030, "Trade completed."),

  // EVENT TYPES
  EVENT_EXP_AND_SKILLS_ACTIVE(2031_1, "Event EXP and SKILL Bonus is active."),
  EVENT_EXP_ACTIVE(2031_2, "Event EXP Bonus is active."),
  EVENT_SKILLS_ACTIVE(2031_3, "Event SKILL Bonus is active."),
  EVENT_TASK_KILL_ACTIVE(2031_8, "Event Double Task Kill is active."),
  EVENT_GEM_REWARD_ACTIVE(2031_9, "Event 10% Gem Bonus Rewards is active."),
  EVENT_DOUBLE_LOOT_ACTIVE(2031_4, "Event Double Loot is active."),
  EVENT_DOUBLE_TOKEN_ACTIVE(2032_0, "Event Double Token Drop is active."),
  EVENT_CHRISTMAS_ACTIVE(2031_5, "Event Christmas is active."),
  EVENT_JUNE_FESTIVAL_ACTIVE(2031_6, "Event June Festival is active."),
  EVENT_BOOSTED_CREATURE_ACTIVE(2031_7, "Event Boosted Creature is active."),
  EVENT_HALLOWEEN_ACTIVE(2032_1, "Event Halloween is active."),

  // PARTY
  PLAYER_ALREADY_IN_A_PARTY(3001, " is already member of a party."),
  PLAYER_INVITED_YOU_TO_PARTY(3002, " invited you to his party."),
  PLAYER_HAS_BEEN_INVITED_TO_YOUR_PARTY(3003, " has been invited to the party."),
  PLAYER_REJECTED_YOUR_PARTY(3004, " rejected your party invitation."),
  PLAYER_JOINED_YOUR_PARTY(3005, " joined the party."),
  PLAYER_LEFT_YOUR_PARTY(3006, " left the party."),
  /**
   * 3006_1 is 30061, one digit longer than the neighbouring 3001 to 3006 party codes.
   */
  PARTY_SESSION_CLEARED(3006_1, "Party Session cleared!"),

  // BLESSINGS
  YOU_ALREADY_HAVE_BLESSING(3007_1, "You already have active blessing."),
  NOT_BLESSED(3007_2, "Warning: You are not blessed. Your loot can be drooped if you die."),
  LOST_BLESSING(3007_3, "Your death has been protected, and You no longer have a blessing."),
  DIED_WITHOUT_BLESSING(3007_4, "Your death has not been protected by a blessing, and all your loot has been dropped."),
  SELLABLE_GEMS_WARNING(3007_5, "Only sellable gems can be traded/sold, and they are not sellable after the transaction."),

  // TRAINING
  YOU_CANT_TRAIN_LONGER(4001, "You cant have more than 12 hours."),
  /**
   * 40011 is written without separators yet has the same form as 4001_1 would. Likewise 40031 and
   * 40032 below follow 4003.
   */
  YOU_CANT_REGULAR_ONLINE_TRAIN_LONGER(40011, "You cant have more than 24 hours."),
  YOU_DONT_HAVE_TRAINING_TIME(4002, "You don't have any training time."),
  YOU_DONT_HAVE_LEVEL_FOR_TRAINING(4003, "You need level 30 for offline training."),
  YOU_DONT_HAVE_LEVEL_FOR_ONLINE_TRAINING(40031, "You need level 20 for online training."),
  YOU_DONT_HAVE_LEVEL_FOR_REGULAR_ONLINE_TRAINING(40032, "You need level 20 for regular online training."),
  YOU_FINISHED_YOUR_TRAINING(4004, "You finished your training."),
  TRAINING_YOU_MUST_WAIT(4005, "You must wait a few seconds before start training again."),

  // ONLINE TRAINING
  TRAINING_ONLINE_WARNING_MELEE(4006, "Warning: Knights advances Melee faster than other vocations."),
  TRAINING_ONLINE_WARNING_MAGIC(4007, "Warning: Mages and Healers advances Magic faster than other vocations."),
  TRAINING_ONLINE_WARNING_DEFENSE(4008, "Warning: Knights advances Defense faster than other vocations."),
  TRAINING_ONLINE_WARNING_DISTANCE(4009, "Warning: Paladins advances Distance faster than other vocations."),
  TRAINING_ONLINE_YOU_CANT_TRAIN_LONGER(4010, "You cant have more than 6 hours."),

  // REWARD CHESTS
  THIS_CHEST_IS_EMPTY(5000, "This is empty."),
  YOU_FOUND_A_REWARD_BUT_CANT_TAKE_IT(5001, "You found a reward but you have no room for it."),
  YOU_ALREADY_FACED_THAT_CHALLENGE(5002, "You already faced that challenge."),

  /**
   * 5003 is a separate value from the tomb codes 5003_1 onward, which are 50031 to 50035.
   */
  YOU_ALREADY_DELIVERED_PRESENTS(5003, "You already delivered presents this year."),
  YOU_DONT_HAVE_ENOUGH_STOLEN_PRESENTS(5004, "You don't have enough Stolen Presents."),
  YOU_ALREADY_HAVE_THIS(5005, "You already received this reward."),

  YOU_MUST_HAVE_OUTFIT_FIRST_TO_ACQUIRE_ADDONS(5006, "First you need the Outfit to acquire addons."),
  YOU_DONT_HAVE_ENOUGH_TASK_POINTS(5007, "You don't have enough Task Points."),

  // HALLOWEEN
  YOU_CANT_DIG_YET(5008, "You don't feel like gardening yet."),
  THIS_IS_NOT_GROWN_YET(5009, "This is not grown yet, try again later."),
  YOU_DONT_HAVE_ENOUGH_CANDY_APPLES(5010, "You don't have enough Candy Apples."),

  // QUEST DELIVERIES
  YOU_DONT_HAVE_ANYTHING_TO_DELIVER(5011_1, "You don't have anything interesting to deliver."),
  DONT_HAVE_ALL_ITEMS_TO_DELIVER(5011_3, "That's good, but not good enough."),
  ALREADY_DELIVERED(5011_2, "You already delivered something to me."),

  // QUEST TEAM REWARDS
  YOU_NEED_FOUR_MEMBER(5001_1, "You need four and only four players in your team."),
  ONLY_THE_LEADER_CAN_ACTIVATE(5001_2, "Only the leader can activate the quest."),
  YOU_CANT_ENTER_RIGHT_NOW(5001_3, "You cant enter the quest right now."),

  // LOGOUT MESSAGES
  YOU_CANT_LOGOUT_NOW(6001, "You cant logout now."),
  YOU_CANT_WHILE_LOGOUT_BLOCKED(6002, "This action is not allowed while logout blocked."),
  YOU_CANT_WHILE_IN_COMBAT(6003, "This action is not allowed while in combat."),

  // TOMBS MESSAGES
  TOMBS_FAILED_MESSAGE(5003_1,
                       "You heard a loud buzzing sound. Seems like the mechanism got stuck or broken.\n It will take 15 minutes before you try again."),
  TOMBS_SUCCESS_MESSAGE(5003_2,
                        "You heard a loud clicking noise, seems that you activated something at the tombs.\n You have 5 minutes to enter the portal, go fast!"),
  YOU_NEED_FIVE_MEMBER(5003_3, "You need five and only five players in your team."),
  /**
   * The inner double quotes are escaped so the text contains a quoted phrase, followed by an
   * embedded newline.
   */
  TOMBS_FINAL_FAILED_MESSAGE(5003_4,
                       "You heard a loud buzzing sound, followed by a voice \"You seem like a hazard! \". \n It will take 15 minutes before you try again."),


  // RITUAL MESSAGES
  NIHAD_RITUAL_FAILED(5003_5,"You hear a dragon screaming, but the mechanism seems inactive."),

  // MARKET OFFERS
  PLEASE_SELECT_PRICE(6101, "Please select the offer price."),
  PLEASE_SELECT_AMOUNT(6102, "Please select the offer amount."),
  PLEASE_SELECT_ITEM(6103, "Please select the item."),
  FAILED_TO_ADD_OFFER(6104, "Failed to add offer."),
  OFFER_ADDED(6105, "You offer has been created."),
  OFFER_NOT_FOUND(6106, "Offer not found."),
  /**
   * 6111 is listed between 6106 and 6107. Numeric order and listing order differ throughout this
   * block, with 6110 also placed before 6108.
   */
  OFFER_YOU_CANT_ACCEPT_YOUR_OWN_OFFER(6111, "You can't accept your own offer."),
  OFFER_LIMITE_EXCEED(6107, "Offer not added, active offers limit exceeded."),
  OFFER_DAILY_LIMITE_EXCEED(6110, "Offer not added, daily limit exceeded."),
  DEPOT_ITEM_LIMIT_EXCEED(6108, "Depot limit exceeded. You must clear your depot first."),
  DEPOT_ITEM_LIMIT_EXCEED_FAIL_TO_PROCESS(6109,
                                          "Your depot is full. Clear your depot and relog to process pending offers."),
  /**
   * 6205 is the only code in the 62xx range and is declared among the market constants.
   */
  BOT_BEHAVIOUR_DETECTED(6205, "You have been detected as an automation."),

  // GUILD
  YOU_ARE_ALREADY_MEMBER_OF_A_GUILD(63_0_11, "You are already member of a guild."),
  GUILD_NAME_IN_USE(63_0_12, "There is already a guild with that name."),
  YOUR_ARE_NOT_GUILD_LEADER(63_0_13, "Only the guild leader can delete the guild."),
  INVITATION_ACCEPTED(63_0_14, "Invitation accepted."),
  INVITATION_DECLINED(63_0_15, "Invitation declined."),
  INVITATION_REMOVED(63_0_16, "Invitation removed."),
  INVITATION_NOT_FOUND(63_0_17, "Invitation not found."),
  YOU_ARE_ALREADY_LEADER_OF_A_GUILD(63_0_18, "You are already the lider of the guild."),
  MEMBER_NOT_FOUND(63_0_19, "Member not found."),
  MEMBER_NOT_FOUND_OR_NOT_ONLINE(63_0_19_1, "Player is not Member of this Guild, or is not online is this Server."),
  MEMBER_ALREADY_VICE(63_0_20, "Member is already vice leader."),
  MEMBER_ALREADY_NOT_VICE(63_0_21, "Member is already not vice leader."),
  MEMBER_ALREADY_LEADER(63_0_21_1, "Member is already leader."),
  YOU_ARE_NOT_THE_LEADER(63_0_22, "You are not the leader."),
  BADGE_CHANGED(63_0_23, "Badge Changed."),
  BADGE_IN_USE(63_0_24, "This Badge is in use already. Please choose another."),
  OPERATION_FAILED(63_0_25, "Failed to execute this action. Please try again later."),

  // TASK BOARD
  TASK_YOU_DONT_HAVE_ENOUGH_LEVEL(64_0_0_1, "You don't have the required level."),
  TASK_YOU_DONT_HAVE_ENOUGH_POINTS(64_0_0_2, "You don't have the required points."),
  /**
   * The text ends with "task " and a trailing space, so it expects a following word.
   * YOU_WON_THE_MATCH below ends the same way with "against ".
   */
  TASK_YOU_HAVE_FINISHED_TASK(64_0_0_3, "You have finished the task "),
  TASK_YOU_CANT_START_THIS_TASK(64_0_0_4, "You can't start this task. Finish your active tasks and try again."),
  TASK_YOU_HAVE_NO_COLLECTED_TASKS(64_0_0_5, "You have no collected tasks. Collect your reward before fighting the boss."),
  TASK_YOU_HAVE_TOO_MANY_POINTS(64_0_0_6, "You can't start this task. You have 10 task points already."),

  // MISSION
  MISSION_CANT_CANCEL_YET(64_1_0_1, "You can't cancel this mission yet."),
  MISSION_CANT_COLLECT_REWARD_INVENTORY_FULL(64_1_0_2, "You can't collect this reward. Free some space in your backpack first."),
  MISSION_CANT_COLLECT(64_1_0_3, "You can't collect this reward."),
  MISSION_NO_MISSION_AVAILABLE(64_1_0_4, "No mission available."),
  MISSION_FAILED_TO_ADD(64_1_0_5, "Failed to process new mission."),
  MISSION_DAILY_LIMIT_EXCEEDED(64_1_0_6, "Daily mission limit exceed. Come back tomorrow for more missions."),

  // GLADIATOR
  YOU_MUST_FIGHT_ONLY_ONE_OPPONENT(65_0_0_1, "You must fight one opponent."),
  THERE_IS_ALREADY_A_FIGHT_IN_PROGRESS(65_0_0_2, "There is already a match in progress."),
  YOU_WON_THE_MATCH(65_0_0_3, "Congratulations, you won the match against "),
  YOU_LOST_THE_MATCH(65_0_0_4, "You lost the match!"),
  YOU_MUST_PAY_THE_FEE(65_0_0_5, "You must pay the fee to fight!"),
  YOU_MUST_BET_FIRST(65_0_0_6, "You must place your bet first, talk to the NPC!"),
  YOU_DIDNT_MANAGE_TO_KILL_YOUR_OPPONENT(65_0_0_7, "You didn't manage to kill your opponent in time!"),

  // CHANGE CLASS
  CHANGE_CLASS_IN_NPC(70_0_0_1, "You need to find an NPC (near bank) to change class."),
  CHANGE_SERVER_NON_PVP_DENIED(70_0_0_2, "You can't change from an Optional PVP Server to an Open PVP Server."),
  CHANGE_SERVER_NON_PVP_DENIED_SKULLED(70_0_0_3, "You can't change to an Optional PVP Server with a skull mark or war mode."),
  CHANGE_SERVER_IN_NPC(70_0_0_4, "You need to find an NPC (near bank) to change servers."),

  // HOUSE
  HOUSE_NOT_THE_OWNER(8_0_0_1, "You are not the owner of this house."),
  HOUSE_SQM_ITEMS_LIMIT_EXCEEDED(8_0_0_2, "There are already too many items on this SQM."),
  HOUSE_ALREADY_OWNED(8_0_0_3, "This house is already owned by someone."),
  HOUSE_ALREADY_OWN_OTHER_HOUSE(8_0_0_4, "You can't own multiple houses."),
  HOUSE_EVICTED_MESSAGE(8_0_0_5, "You have been evicted from your house due to rent payment overdue."),
  HOUSE_RENT_EXPIRED_CANT_AFFORD_COINS(8_0_0_6, "Your rent is overdue and you can't afford the gems."),
  HOUSE_RENT_NOT_EXPIRED(8_0_0_7, "Your rent is not overdue yet."),
  HOUSE_MIN_LEVEL_REQUIRED(8_0_0_8, "Your need at least level 75 to rent houses."),
  HOUSE_MUST_BE_INSIDE(8_0_0_9, "You must be inside your house!"),

  // INTERFACE
  INTERFACE_HUNTING_MODE_ENABLED(9_0_0_0, "Hunting mode is enabled. Hold the gray lock icon to disable."),
  INTERFACE_MAP_FOLLOW_CHARACTER_POSITION(9_0_0_1, "Follow character position."),
  INTERFACE_MAP_DONT_FOLLOW_CHARACTER_POSITION(9_0_0_2, "Don't follow character position."),
  INTERFACE_MAP_HOLD_TO_FOLLOW_CHARACTER_POSITION(9_0_0_3, "Hold to follow character position."),
  /**
   * The semicolon ends the constant list; fields, constructor and methods must follow it.
   */
  INTERFACE_HUD_IS_LOCKED(9_0_0_4,  "Hud is Locked!");
  /**
   * Read directly by callers instead of through a getter. fromCode compares against this value.
   */
  public int code;
  /**
   * Some texts are fragments meant to be joined with other words, as noted at the party and "by "
   * entries.
   */
  public String text;

  /**
   * Enum constructors run once per constant when the enum class initialises. Each call stores
   * exactly the pair written at its constant.
   */
  ServerMessage(int code, String text) {
    this.text = text;
    this.code = code;
  }

  /**
   * Walks the constants linearly in declaration order and returns the first whose code equals the
   * argument, so the cost grows with the number of constants. For example fromCode(20042) returns
   * HEAL_TARGET_NOT_ONLINE because 200_42 is 20042, and fromCode(2022) returns OUTFIT_NOT_BUYABLE
   * while fromCode(20220) returns OUTFIT_ALREADY_HAVE. Were two constants ever given the same
   * code, only the earlier one could be returned.
   */
  public static ServerMessage fromCode(int code) {
    for (ServerMessage message : ServerMessage.values())
      if (message.code == code)
        return message;

    // Reached for any code no constant declares, including 0 and negatives; callers must handle
    // the null rather than assume a constant.
    return null;
  }

}
