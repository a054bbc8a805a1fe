/*
 * Sorts small lists with each comparator and checks the order, and checks that the id and name
 * comparators put a null player or a null name first. The marker entries register their names
 * under fixed keys in Registry.names, static state the marker comparators look up by key.
 */
package game;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** The list comparators. */
@SuppressWarnings("unchecked")
class ComparatorsTest {
    private static PlayerData player(int id, String name) {
        PlayerData p = new PlayerData();
        p.id = id;
        p.name = name;
        return p;
    }

    /**
     * Takes a raw Comparator, hence the unchecked suppression; the items are copied into an
     * ArrayList so sorting leaves the varargs array alone.
     */
    private static <T> List<T> sorted(java.util.Comparator c, T... items) {
        List<T> list = new ArrayList<>(Arrays.asList(items));
        list.sort(c);
        return list;
    }

    @Test
    void nameComparator() {
        NamedEntry b = new NamedEntry("b"), a = new NamedEntry("a");
        assertEquals(List.of(a, b), sorted(new NameComparator(), b, a));
    }

    @Test
    void idComparator() {
        PlayerData p1 = player(1, "z"), p2 = player(2, "a");
        assertEquals(List.of(p1, p2), sorted(new IdComparator(), p2, p1));
        // A null player sorts first: compare gives -1 with null on the left and 1 with null on the
        // right.
        assertEquals(-1, new IdComparator().compare(null, p1));
        assertEquals(1, new IdComparator().compare(p1, null));
    }

    @Test
    void characterNameComparator() {
        PlayerData a = player(2, "Anna"), b = player(1, "Bob"), none = player(3, null);
        assertEquals(List.of(a, b), sorted(new CharacterNameComparator(), b, a));
        // A player whose name is null sorts before a named one, in either argument order.
        assertEquals(-1, new CharacterNameComparator().compare(none, a));
        assertEquals(1, new CharacterNameComparator().compare(a, none));
    }

    @Test
    void rankComparatorHigherRankThenHigherProgressFirst() {
        // Higher tier comes first whatever the progress: TIER_3 with 0 completed beats TIER_1 with
        // 9; within TIER_1, 9 completed comes before 5.
        MissionSetup.setUpMissions();
        MissionProgress low = progress(MissionTier.TIER_1, 5);
        MissionProgress lowAhead = progress(MissionTier.TIER_1, 9);
        MissionProgress high = progress(MissionTier.TIER_3, 0);
        assertEquals(List.of(high, lowAhead, low), sorted(new RankComparator(), low, high, lowAhead));
    }

    private static MissionProgress progress(MissionTier rank, int completed) {
        MissionProgress p = new MissionProgress(Mission.MISSION_KILL_1, MissionStatus.ACTIVE, rank, 10);
        p.completed = completed;
        return p;
    }

    /**
     * Static, so the names are registered once when the class loads, before any test sorts.
     */
    private static final MarkerEntry BETA = marker(90002, "Beta", false, false);
    private static final MarkerEntry ALPHA = marker(90001, "Alpha", false, false);
    private static final MarkerEntry ZULU = marker(90004, "Zulu", false, true);
    private static final MarkerEntry YAK = marker(90003, "Yak", true, false);

    private static MarkerEntry marker(int key, String name, boolean pinned, boolean active) {
        Registry.names.register(key, name);
        return new MarkerEntry(key, pinned, active);
    }

    @Test
    void markerComparatorPinnedThenActiveThenName() {
        // YAK is pinned, ZULU active, and ALPHA and BETA neither, so those two go by name.
        assertEquals(List.of(YAK, ZULU, ALPHA, BETA), sorted(new MarkerComparator(), BETA, ZULU, ALPHA, YAK));
    }

    @Test
    void markerPriorityComparatorPinnedThenName() {
        // Active is ignored here: ZULU falls back to its name and sorts last.
        assertEquals(List.of(YAK, ALPHA, BETA, ZULU), sorted(new MarkerPriorityComparator(), BETA, ZULU, ALPHA, YAK));
    }
}
