/*
 * Runs a loopback object-stream server that holds one seeded player world, using a daemon thread
 * for each client. Each connection first gets the player, task, mission and charging state. After
 * that it alternates reading one request and writing the answers that handle returns, and handle
 * runs under the server's lock. A null answer closes that connection, and a refused rule answers
 * with a single message update carrying the ServerMessage code.
 */
package game;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the game server, which is not part of this project. It listens on this machine,
 * holds one player's world, seeded with enough to use every panel, applies each request of the
 * client by the rule the client's own texts state, and answers with the changed state or with a
 * ServerMessage code when a rule refuses. Start it with its main (port as the argument, or the
 * server.port setting).
 */
public class StandInGameServer {
    static final int HOUR_GOLD = 20000;

    final PlayerData player = new PlayerData();
    final List<MarketOffer> offers = new ArrayList<>();
    final List<MarketOffer> trades = new ArrayList<>();
    private final ServerSocket server;
    private int nextOfferId = 1;

    public StandInGameServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        MonsterRegistry.registerMonsters();
        MissionSetup.setUpMissions();
        seed();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Registry.config.getInt("server.port");
        StandInGameServer stand = new StandInGameServer(port);
        System.out.println("Stand-in game server on localhost:" + stand.getPort());
        stand.serve();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /**
     * Accepts clients on a background thread.
     */
    public StandInGameServer start() {
        Thread thread = new Thread(this::serve, "stand-in-server");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public void stop() throws IOException {
        server.close();
    }

    private void serve() {
        while (!server.isClosed()) {
            try {
                final Socket client = server.accept();
                Thread thread = new Thread(() -> talk(client), "stand-in-client");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void talk(Socket client) {
        try (Socket socket = client) {
            ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            out.flush();
            ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(socket.getInputStream()));
            List<Object> answers;
            synchronized (this) {
                answers = Arrays.asList(new PlayerUpdate(player), tasks(), missions(), new ChargingUpdate(player.charging));
            }
            while (true) {
                for (Object answer : answers) {
                    if (answer == null) return;
                    out.writeObject(answer);
                    out.reset();
                }
                out.flush();
                Object request = in.readObject();
                synchronized (this) {
                    answers = handle(request);
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            // the client went away
        }
    }

    private void seed() {
        PlayerData p = player;
        p.id = 1;
        p.name = "Player";
        p.level = 45;
        p.experience = PlayerData.expForLevel(45) + 20000;
        p.health = 450;
        p.maxHealth = 520;
        p.mana = 300;
        p.maxMana = 400;
        p.speed = 220;
        p.spiritPoints = 250;
        p.energy = 72000;
        p.bonusEnergy = 3600;
        p.logoutBlock = 30;
        p.blessed = true;
        p.bountyGold = 2500;
        p.fragsToday = 2;
        p.fragsWeek = 4;
        p.fragsMonth = 7;
        p.premium = true;
        p.taskPoints = 12;
        p.missionPoints = 3;
        p.trainingMinutes = 120;
        p.wallet.gold = 130000;
        p.wallet.gems = 30;
        p.wallet.sellableGems = 10;
        p.skills.melee = 60;
        p.skills.meleePercent = 45.5f;
        p.skills.distance = 40;
        p.skills.distancePercent = 12;
        p.skills.magic = 20;
        p.skills.magicPercent = 80;
        p.skills.shielding = 55;
        p.skills.shieldingPercent = 30;

        Location depot = Npc.TRADER.location;
        p.bank.gold = 50000;
        p.bank.coins = 40;
        p.bank.add(ItemType.DRAGON_LEATHER, depot, 12);
        p.bank.add(ItemType.DARK_DRAGON_LEATHER, depot, 3);
        p.bank.add(ItemType.MANA_POTION_SMALL, depot, 150);
        p.bank.add(ItemType.ELF_TIARA, depot, 2);

        for (ChestType chest : ChestType.values()) {
            p.inventory.counts.put(chest.itemId, chest.ordinal() < 3 ? 2 : 0);
            p.inventory.counts.put(chest.secondaryItemId, chest.ordinal() < 2 ? 1 : 0);
        }

        p.tasks.add(progress(TaskType.TASK_BATS, TaskStatus.ACTIVE, 40, 0));
        p.tasks.add(progress(TaskType.TASK_LARVAE, TaskStatus.COMPLETED, TaskType.TASK_LARVAE.tierThreshold, 1));
        p.tasks.add(progress(TaskType.TASK_SKELETONS, TaskStatus.COLLECTED, TaskType.TASK_SKELETONS.tierThreshold, 0));

        p.missions.add(mission(Mission.MISSION_KILL_1, MissionStatus.ACTIVE, 10));
        p.missions.add(mission(Mission.MISSION_COLLECT_ITEM_2, MissionStatus.COMPLETED, Mission.MISSION_COLLECT_ITEM_2.definition.itemCount));
        p.missions.add(mission(Mission.MISSION_TASK_1, MissionStatus.ACTIVE, 0));

        Charging charging = p.charging;
        ChargingType speed = chargingType(1, CharacterPerk.SPEED, 20, 0, true, 90);
        ChargingType melee = chargingType(2, CharacterPerk.SKILL_MELEE, 3, 0, true, 45);
        ChargingType fire = chargingType(3, CharacterPerk.PROTECTION_FIRE, 5, 0, false, 0);
        ChargingType critical = chargingType(4, CharacterPerk.CRITICAL, 10, 5, true, 30);
        charging.types.addAll(Arrays.asList(speed, melee, fire, critical));
        charging.allActive = true;
        charging.slots.list.add(slot(5, speed));
        charging.slots.list.add(slot(0, null));
        charging.slots.list.add(slot(3, fire));
        charging.slots.list.add(slot(2, critical));
        charging.slots.list.add(slot(4, melee));

        offer(ItemType.DRAGON_LEATHER, 10, 1200, false);
        offer(ItemType.DRAGON_LEATHER, 5, 1500, false);
        offer(ItemType.DRAGON_LEATHER, 4, 1000, true);
        offer(ItemType.MANA_POTION_SMALL, 100, 45, false);
        offer(ItemType.MANA_POTION_SMALL, 50, 40, true);
        offer(ItemType.COIN, 10, 9000, true);
        trades.add(new MarketOffer(0, ItemType.DRAGON_LEATHER.id, 3, 1100, false));
        trades.add(new MarketOffer(0, ItemType.DRAGON_LEATHER.id, 2, 1300, false));
        trades.add(new MarketOffer(0, ItemType.MANA_POTION_SMALL.id, 40, 44, false));
    }

    private static TaskProgress progress(TaskType type, TaskStatus status, int killed, int restarts) {
        TaskProgress progress = new TaskProgress(type, status);
        progress.killed = killed;
        progress.restarts = restarts;
        return progress;
    }

    private static MissionProgress mission(Mission mission, MissionStatus status, int completed) {
        Quest q = mission.definition;
        int goal = q.kind == MissionType.KILL_MONSTERS ? q.killCount : q.kind == MissionType.COMPLETE_TASK ? 1 : q.itemCount;
        MissionProgress progress = new MissionProgress(mission, status, MissionTier.TIER_1, goal);
        progress.completed = completed;
        return progress;
    }

    private static ChargingType chargingType(int id, CharacterPerk perk, double value, double chance, boolean active, double minutes) {
        ChargingType type = new ChargingType(id, perk, value, chance);
        type.active = active;
        type.remainingMinutes = minutes;
        return type;
    }

    private static ChargingSlot slot(int charge, ChargingType type) {
        ChargingSlot slot = new ChargingSlot(charge, type);
        slot.enabled = type != null && type.active;
        return slot;
    }

    private MarketOffer offer(ItemType item, int quantity, int price, boolean buy) {
        MarketOffer offer = new MarketOffer(nextOfferId++, item.id, quantity, price, buy);
        offers.add(offer);
        return offer;
    }

    private TaskUpdate tasks() {
        return new TaskUpdate(player.tasks, player.taskPoints);
    }

    private MissionUpdate missions() {
        return new MissionUpdate(player.missions, player.missionPoints);
    }

    private static List<Object> refuse(ServerMessage message) {
        return Arrays.asList(new MessageUpdate(message.code));
    }

    private static Npc npc(int id) {
        for (Npc npc : Npc.values())
            if (npc.id == id) return npc;
        return null;
    }

    /**
     * Applies one request to the world and returns the answers; a null answer ends the connection.
     */
    List<Object> handle(Object request) {
        if (request instanceof BuyTrainingPacket) return buyTraining((BuyTrainingPacket) request);
        if (request instanceof TrainOfflinePacket) {
            if (player.trainingMinutes <= 0) return refuse(ServerMessage.YOU_DONT_HAVE_TRAINING_TIME);
            return Arrays.asList((Object) null);
        }
        if (request instanceof StartTaskPacket) return startTask(TaskType.findById(((StartTaskPacket) request).taskId));
        if (request instanceof CollectTaskPacket) return collectTask(player.getProgress(TaskType.findById(((CollectTaskPacket) request).taskId)));
        if (request instanceof CancelTaskPacket) {
            TaskProgress progress = player.getProgress(TaskType.findById(((CancelTaskPacket) request).taskId));
            if (progress == null || progress.status != TaskStatus.ACTIVE) return refuse(ServerMessage.OPERATION_FAILED);
            progress.status = TaskStatus.CANCELLED;
            return Arrays.asList(tasks());
        }
        if (request instanceof TaskRestartRequest) {
            TaskProgress progress = player.getProgress(TaskType.findById(((TaskRestartRequest) request).taskId));
            if (progress == null || progress.status != TaskStatus.COMPLETED || !player.premium || progress.restarts >= 3)
                return refuse(ServerMessage.TASK_YOU_CANT_START_THIS_TASK);
            progress.status = TaskStatus.ACTIVE;
            progress.killed = 0;
            progress.restarts++;
            return Arrays.asList(tasks());
        }
        if (request instanceof MissionCollectRequest) {
            MissionProgress progress = missionById(((MissionCollectRequest) request).missionId);
            if (progress == null || progress.status != MissionStatus.COMPLETED) return refuse(ServerMessage.MISSION_CANT_COLLECT);
            progress.status = MissionStatus.COLLECTED;
            player.missionPoints++;
            return Arrays.asList(missions());
        }
        if (request instanceof MissionCancelRequest) {
            MissionProgress progress = missionById(((MissionCancelRequest) request).missionId);
            if (progress == null || progress.status != MissionStatus.ACTIVE) return refuse(ServerMessage.MISSION_CANT_CANCEL_YET);
            player.missions.remove(progress);
            return Arrays.asList(missions());
        }
        if (request instanceof ChestOpenRequest) return openChest(((ChestOpenRequest) request).chest);
        if (request instanceof ChargingTogglePacket) {
            ChargingTogglePacket toggle = (ChargingTogglePacket) request;
            for (ChargingType type : player.charging.types)
                if (type.id == toggle.typeId) type.active = toggle.active;
            for (ChargingSlot slot : player.charging.slots.list)
                if (slot.type != null) slot.enabled = slot.type.active;
            return Arrays.asList(new ChargingUpdate(player.charging));
        }
        if (request instanceof ChargingAllRequest) {
            player.charging.allActive = ((ChargingAllRequest) request).active;
            return Arrays.asList(new ChargingUpdate(player.charging));
        }
        if (request instanceof OfferListRequest) return Arrays.asList(offersOf(((OfferListRequest) request).itemId));
        if (request instanceof OwnOffersRequest) return Arrays.asList(ownOffers());
        if (request instanceof CreateOfferRequest) return createOffer((CreateOfferRequest) request);
        if (request instanceof TradeRequest) return trade((TradeRequest) request);
        return new ArrayList<>();
    }

    private List<Object> buyTraining(BuyTrainingPacket buy) {
        if (buy.hours <= 0) return new ArrayList<>();
        if (player.trainingMinutes + buy.hours * 60 > 24 * 60) return refuse(ServerMessage.YOU_CANT_REGULAR_ONLINE_TRAIN_LONGER);
        if (buy.withGold) {
            if (player.wallet.gold < (long) buy.hours * HOUR_GOLD) return refuse(ServerMessage.YOU_CANT_AFFORD);
            player.wallet.gold -= (long) buy.hours * HOUR_GOLD;
        } else {
            if (player.wallet.gems < buy.hours) return refuse(ServerMessage.YOU_CANT_AFFORD);
            player.wallet.gems -= buy.hours;
            player.wallet.sellableGems = Math.min(player.wallet.sellableGems, player.wallet.gems);
        }
        player.trainingMinutes += buy.hours * 60;
        return Arrays.asList(new PlayerUpdate(player));
    }

    private List<Object> startTask(TaskType type) {
        if (type == null) return refuse(ServerMessage.OPERATION_FAILED);
        if (player.level < type.tier.requiredLevel) return refuse(ServerMessage.TASK_YOU_DONT_HAVE_ENOUGH_LEVEL);
        if (player.taskPoints < type.tier.requiredPoints) return refuse(ServerMessage.TASK_YOU_DONT_HAVE_ENOUGH_POINTS);
        if (type.tier == TaskTier.TIER_ZERO && player.taskPoints >= 10) return refuse(ServerMessage.TASK_YOU_HAVE_TOO_MANY_POINTS);
        for (TaskProgress progress : player.tasks)
            if (progress.status == TaskStatus.ACTIVE) return refuse(ServerMessage.TASK_YOU_CANT_START_THIS_TASK);
        TaskProgress progress = player.getProgress(type);
        if (progress == null) player.tasks.add(new TaskProgress(type, TaskStatus.ACTIVE));
        else if (progress.status == TaskStatus.CANCELLED) {
            progress.status = TaskStatus.ACTIVE;
            progress.killed = 0;
        } else return refuse(ServerMessage.TASK_YOU_CANT_START_THIS_TASK);
        return Arrays.asList(tasks());
    }

    private List<Object> collectTask(TaskProgress progress) {
        if (progress == null || progress.status != TaskStatus.COMPLETED) return refuse(ServerMessage.OPERATION_FAILED);
        progress.status = TaskStatus.COLLECTED;
        player.taskPoints += progress.type.taskPoints;
        player.experience += progress.type.experience;
        player.wallet.gold += progress.type.gold;
        return Arrays.asList(tasks(), new PlayerUpdate(player));
    }

    private MissionProgress missionById(int id) {
        for (MissionProgress progress : player.missions)
            if (progress.definition.id == id) return progress;
        return null;
    }

    private List<Object> openChest(ChestType chest) {
        Inventory inventory = player.inventory;
        if (inventory.getCount(chest.itemId) <= 0 || inventory.getCount(chest.secondaryItemId) <= 0)
            return refuse(ServerMessage.THIS_CHEST_IS_EMPTY);
        inventory.counts.merge(chest.itemId, -1, Integer::sum);
        inventory.counts.merge(chest.secondaryItemId, -1, Integer::sum);
        player.wallet.gold += 1000L * (chest.ordinal() + 1);
        return Arrays.asList(new PlayerUpdate(player));
    }

    private OfferListUpdate offersOf(int itemId) {
        List<MarketOffer> sell = new ArrayList<>(), buy = new ArrayList<>(), past = new ArrayList<>();
        for (MarketOffer offer : offers)
            if (offer.itemId == itemId) (offer.buy ? buy : sell).add(offer);
        for (MarketOffer trade : trades)
            if (trade.itemId == itemId) past.add(trade);
        return new OfferListUpdate(sell, buy, past);
    }

    private OwnOffersUpdate ownOffers() {
        List<MarketOffer> own = new ArrayList<>();
        for (MarketOffer offer : offers)
            if (offer.own) own.add(offer);
        return new OwnOffersUpdate(own);
    }

    private long stock(ItemType item, Location location) {
        return item == ItemType.COIN ? player.bank.coins : player.bank.countOf(item, location);
    }

    private void addStock(ItemType item, Location location, long amount) {
        if (item == ItemType.COIN) player.bank.coins += amount;
        else player.bank.add(item, location, amount);
    }

    private List<Object> createOffer(CreateOfferRequest create) {
        ItemType item = ItemType.fromId(create.itemId);
        Npc trader = npc(create.npcId);
        if (item == null || trader == null || create.amount <= 0 || create.price <= 0) return refuse(ServerMessage.FAILED_TO_ADD_OFFER);
        long tax = Game.calculateTax(create.price, create.amount);
        if (create.buy) {
            long total = (long) create.price * create.amount + tax;
            if (player.bank.gold < total) return refuse(ServerMessage.YOU_CANT_AFFORD);
            player.bank.gold -= total;
        } else {
            if (stock(item, trader.location) < create.amount) return refuse(ServerMessage.FAILED_TO_ADD_OFFER);
            if (player.bank.gold < tax) return refuse(ServerMessage.YOU_CANT_AFFORD);
            player.bank.gold -= tax;
            addStock(item, trader.location, -create.amount);
        }
        offer(item, create.amount, create.price, create.buy).own = true;
        return Arrays.asList(new PlayerUpdate(player), ownOffers(), offersOf(item.id), new MessageUpdate(ServerMessage.OFFER_ADDED.code));
    }

    private List<Object> trade(TradeRequest trade) {
        MarketOffer offer = null;
        for (MarketOffer o : offers)
            if (o.id == trade.offerId) offer = o;
        Npc trader = npc(trade.npcId);
        if (offer == null || trader == null || offer.buy == trade.buy) return refuse(ServerMessage.OFFER_NOT_FOUND);
        if (offer.own) return refuse(ServerMessage.OFFER_YOU_CANT_ACCEPT_YOUR_OWN_OFFER);
        if (trade.amount <= 0 || trade.amount > offer.quantity) return refuse(ServerMessage.TRADE_ITEM_LIMIT_EXCEEDED);
        ItemType item = ItemType.fromId(offer.itemId);
        long total = (long) trade.amount * offer.unitPrice;
        if (trade.buy) {
            if (player.bank.gold < total) return refuse(ServerMessage.YOU_CANT_AFFORD);
            player.bank.gold -= total;
            addStock(item, trader.location, trade.amount);
        } else {
            if (stock(item, trader.location) < trade.amount) return refuse(ServerMessage.TRADE_NOTHING_TO_TRADE);
            addStock(item, trader.location, -trade.amount);
            player.bank.gold += total;
        }
        offer.quantity -= trade.amount;
        if (offer.quantity == 0) offers.remove(offer);
        trades.add(new MarketOffer(0, offer.itemId, trade.amount, offer.unitPrice, !trade.buy));
        return Arrays.asList(new PlayerUpdate(player), offersOf(item.id), new MessageUpdate(ServerMessage.TRADE_SUCCESSFUL.code));
    }
}
