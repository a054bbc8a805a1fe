package game;

import com.kotcrab.vis.ui.util.dialog.ConfirmDialogListener;

/**
 * Sends a cancel request for the mission's definition id on result 1 only. Any exception from send
 * is logged.
 */
class MissionCancelListener implements ConfirmDialogListener {
    private MissionProgress mission;

    MissionCancelListener(MissionProgress mission) {
        this.mission = mission;
    }

    @Override
    public void result(final Object obj) {
        Integer res = (Integer) obj;
        if (res == 1) {
            Quest definition = this.mission.definition;
            try {
                AppContext.server.connection.send(new MissionCancelRequest(definition.id));
            } catch (Exception e) {
                AppContext.game.logError("Request failed", String.valueOf(e));
            }
        }
    }
}
