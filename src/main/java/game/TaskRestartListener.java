/*
 * Confirm-dialog listener that asks the server to restart the given task's type only when the
 * dialog result is 1, and ignores any other result.
 */
package game;

import com.kotcrab.vis.ui.util.dialog.ConfirmDialogListener;

class TaskRestartListener implements ConfirmDialogListener {
    private TaskProgress task;

    TaskRestartListener(TaskProgress task) {
        this.task = task;
    }

    @Override
    public void result(final Object obj) {
        Integer res = (Integer) obj;
        if (res == 1) {
            AppContext.server.restartTask(this.task.type);
        }
    }
}
