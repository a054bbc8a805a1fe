/*
 * Click handler for a task's Cancel button. It shows a Yes/No confirm dialog on the task screen's
 * stage, mapping Yes to 1 and No to 0. It then hands the answer to a CancelConfirmListener, which
 * reads the task and screen from this listener's fields.
 */
package game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.custom.vis.DimDialogs;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CancelTaskListener extends ClickListener {
    /**
     * Package-visible because CancelConfirmListener reads both fields when the dialog answers.
     */
    final TaskType task;
    final TaskScreen screen;

    CancelTaskListener(TaskScreen screen, TaskType task) {
        this.screen = screen;
        this.task = task;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        DimDialogs.showConfirmDialog(screen.stage,
                "Cancel Task",
                "Do you want to cancel this task? You will not receive any point if you cancel.",
                new String[]{"Yes", "No"},
                new Integer[]{ 1,  0 },
                new CancelConfirmListener(this)
        );
        super.clicked(event, x, y);
    }
}
