package com.badlogic.gdx.scenes.scene2d.ui.custom.vis;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.kotcrab.vis.ui.VisUI;
import com.kotcrab.vis.ui.util.InputValidator;
import com.kotcrab.vis.ui.util.dialog.ConfirmDialogListener;
import com.kotcrab.vis.ui.util.dialog.Dialogs;
import com.kotcrab.vis.ui.util.dialog.InputDialogListener;

/**
 * VisUI's modal dialogs with the stage behind them dimmed while they are open: the dialog gets
 * VisUI's "dialog" window style, whose stage background is a translucent black.
 */
public final class DimDialogs {
    private static final float TOP_MARGIN = 20;

    private DimDialogs() {
    }

    public static <T> Dialogs.ConfirmDialog<T> showConfirmDialog(Stage stage, String title, String text, String[] buttons,
                                                                 T[] returns, ConfirmDialogListener<T> listener) {
        Dialogs.ConfirmDialog<T> dialog = Dialogs.showConfirmDialog(stage, title, text, buttons, returns, listener);
        dim(dialog);
        return dialog;
    }

    /** An input dialog placed near the top of the stage, where an on-screen keyboard does not cover it. */
    public static Dialogs.InputDialog showInputDialogTop(Stage stage, String title, String fieldTitle, InputValidator validator,
                                                         InputDialogListener listener) {
        Dialogs.InputDialog dialog = Dialogs.showInputDialog(stage, title, fieldTitle, validator, listener);
        dim(dialog);
        dialog.setPosition(dialog.getX(), Math.max(0, stage.getHeight() - dialog.getHeight() - TOP_MARGIN));
        return dialog;
    }

    private static void dim(Window dialog) {
        Window.WindowStyle dimStyle = VisUI.getSkin().optional("dialog", Window.WindowStyle.class);
        if (dimStyle != null) dialog.setStyle(dimStyle);
        dialog.setModal(true);
    }
}
