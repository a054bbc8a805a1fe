package game;

/**
 * Holds the open panels: each shown panel gets a stage layer of its own until it is hidden.
 */
public interface PanelParent {
    GameStage attach(BasePanel panel);

    void detach(BasePanel panel);
}
