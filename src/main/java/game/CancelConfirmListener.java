package game;

import com.kotcrab.vis.ui.util.dialog.ConfirmDialogListener;

/**
 * Sends the cancel request only on Yes. The npc id is read from the screen's character at that
 * moment, and send errors are logged.
 */
class CancelConfirmListener implements ConfirmDialogListener {
    private CancelTaskListener cancelListener;

    CancelConfirmListener(CancelTaskListener listener) { cancelListener = listener; }

    @Override
    public void result(Object obj) {
        Integer selection = (Integer) obj;
        // 1 is the "Yes" choice
        if (selection == 1){
            ServerConnection server = AppContext.server;
            final TaskType task = cancelListener.task;
            int npcId = cancelListener.screen.character.npc.id;
            try {
                server.connection.send(new CancelTaskPacket(task.taskId, npcId));
            } catch (Exception e) {
                AppContext.game.logError("Request failed", String.valueOf(e));
            }
        }
    }
}
