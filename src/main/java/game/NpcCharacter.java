package game;

/**
 * A non-player character standing in the world, such as a task giver, trainer or trader.
 */
public class NpcCharacter extends Character {
    public final Npc npc;
    public final NpcInfo npcInfo = new NpcInfo();
    public boolean initialized;

    public NpcCharacter(Npc npc) {
        this.npc = npc;
        setPosition(npc.location.x << 5, npc.location.y << 5);
        floor = npc.location.floor;
    }

    public String getName() {
        return npc.displayName;
    }

    public String getWindowTitle() {
        return npc.displayName;
    }

    /**
     * How the character looks.
     */
    public static class NpcInfo {
        public final Appearance appearance = new Appearance();
    }

    public static class Appearance {
        public CharacterAnimation animation;
    }
}
