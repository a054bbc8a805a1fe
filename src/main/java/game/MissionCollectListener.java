/*
 * Confirm-dialog listener that asks the server to collect the reward for the given mission's
 * definition, but only when the dialog returns result 1.
 */
package game;

import com.kotcrab.vis.ui.util.dialog.ConfirmDialogListener;

class MissionCollectListener implements ConfirmDialogListener {
    private MissionProgress mission;

    MissionCollectListener(MissionProgress mission) {
        this.mission = mission;
    }

    @Override
    public void result(final Object obj) {
        Integer res = (Integer) obj;
        if (res == 1) {
            AppContext.server.collectMission(this.mission.definition);
        }
    }
}
