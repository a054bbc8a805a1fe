/*
 * Checks that TaskType.findById matches a task's own id rather than its position and gives null
 * for an unknown id, and that a task given its own threshold keeps 750 while another takes its
 * tier's.
 */
package game;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Task lookup by id and the two threshold forms. */
class TaskTypeTest {
    @Test
    void findByIdUsesTaskIdNotOrdinal() {
        assertSame(TaskType.TASK_ELFS, TaskType.findById(1));
        assertSame(TaskType.TASK_DWARVES, TaskType.findById(11));
        assertNull(TaskType.findById(9999));
    }

    @Test
    void nineArgumentFormKeepsItsThreshold() {
        assertEquals(750, TaskType.TASK_DWARVES.tierThreshold);
        assertEquals(TaskTier.TIER_ONE.threshold, TaskType.TASK_ELFS.tierThreshold);
        assertNotEquals(750, TaskTier.TIER_ONE.threshold);
    }
}
