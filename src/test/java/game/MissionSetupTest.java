/*
 * Builds every mission once with MissionSetup.setUpMissions before all tests, then checks that
 * each Mission enum constant holds its own Quest and spot-checks the fields of a kill, a collect
 * and a task mission. It also checks the Quest factories: forTask's description depends on whether
 * the NPC giving the task is available, and forExp sets the kind and description, while
 * setCondition rejects null.
 */
package game;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.HashSet;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

/** Mission definitions and the Quest factories they are built from. */
class MissionSetupTest {
    @BeforeAll
    static void setUp() {
        MissionSetup.setUpMissions();
    }

    @Test
    void everyMissionGetsItsOwnDefinition() {
        Set<Integer> ids = new HashSet<>();
        for (Mission m : Mission.values()) {
            assertNotNull(m.definition, m.name());
            ids.add(m.definition.id);
        }
        // The set size equals the number of missions only if no two definitions share an id.
        assertEquals(Mission.values().length, ids.size());

        Quest kill = Mission.MISSION_KILL_1.definition;
        assertEquals(MissionType.KILL_MONSTERS, kill.kind);
        assertEquals(MonsterType.RAT, kill.monster);
        assertEquals(25, kill.killCount);
        assertEquals(Condition.ALUNA, kill.condition);

        Quest clover = Mission.MISSION_COLLECT_ITEM_5.definition;
        assertEquals(MissionType.COLLECT_ITEMS, clover.kind);
        assertEquals(ItemType.CLOVER, clover.item);
        assertEquals(8, clover.itemCount);
        assertEquals(Condition.LUNERA, clover.condition);

        Quest task = Mission.MISSION_TASK_1.definition;
        assertEquals(MissionType.COMPLETE_TASK, task.kind);
        assertEquals(TaskType.TASK_BATS, task.task);
        assertEquals("Find Bruce in West of Lunera, start and complete Bats Task", task.description);
    }

    @Test
    void taskHintIsEmptyWhenNoAvailableNpcGivesTheTask() {
        // available is mutable state on the enum constant and shared by every test, so the finally
        // block restores it.
        Npc.BRUCE.available = false;
        try {
            assertEquals("", Quest.forTask(TaskType.TASK_BATS).description);
        } finally {
            Npc.BRUCE.available = true;
        }
    }

    @Test
    void forExpAndSetCondition() {
        Quest exp = Quest.forExp(1000);
        assertEquals(MissionType.COLLECT_EXP_POINTS, exp.kind);
        assertEquals("Kill Anything and collect Experience Points", exp.description);
        // setCondition(null) must throw NullPointerException.
        assertThrows(NullPointerException.class, () -> exp.setCondition(null));
    }
}
