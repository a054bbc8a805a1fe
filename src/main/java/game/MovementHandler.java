/*
 * Moves a character along its path of tile nodes, interpolating x and y from stepStart to the next
 * node's tile (32 px per tile) over that node's duration. advanceMovement holds the path's lock
 * while it counts down ghost timers, steps, pops the node it reaches and spends leftover time on
 * the next node. An idle character has its ghost cleared and its pending action moved to
 * lastAction. The static playerReachedNode delays onPlayerStep for the local player to its next
 * moving tick.
 */
package game;

import com.badlogic.gdx.math.Interpolation;

public class MovementHandler {
    /**
     * Static and shared by all characters, but it is set and read only for the local player.
     */
    private static boolean playerReachedNode = false;
    private static Interpolation interpolation = Interpolation.linear;

    public static float advanceMovement(Character character, float deltaTime) {
        float leftoverTime = 0;
        try {
            synchronized (character.path) {
                // ghostTime counts down and is clamped at 0. At 0, ghostMode turns off, which
                // makes stepTowards clear ghostPosition.
                if (character.ghostTime > 0)
                    character.ghostTime = Math.max(0, character.ghostTime - deltaTime);
                if (character.ghostTime == 0) character.ghostMode = 0;
                character.animator.stateTime += deltaTime;
                if(character.isMoving() && !character.isHidden()) {
                    // playerReachedNode is set when the player reaches a node. The player's next
                    // moving tick then fires onPlayerStep once and clears it.
                    if(character.equals(AppContext.game.getPlayer()) && playerReachedNode){
                        ChestHelper.onPlayerStep();
                        playerReachedNode = false;
                    }
                    leftoverTime = stepTowards(character, deltaTime);
                    // Example: with a 0.2 s duration and stepTime reaching 0.25, progress clamps
                    // to 1 and 0.05 s is left over. The character lands on the node, the node is
                    // popped, step time is reset, and the 0.05 s goes into one further step.
                    if (hasReachedNode(character)) {
                        if (character.equals(AppContext.game.getPlayer())) playerReachedNode = true;
                        character.refresh();
                        character.setStepTime(0.0);
                        character.path.remove(0);
                        character.onPathChanged();
                        if(character.isMoving() && !character.isHidden() && leftoverTime > 0){
                            leftoverTime = stepTowards(character, leftoverTime);
                        }
                    }
                } else if(!character.isMoving()) { // Player not moving
                    // (-1, -1) is the "no ghost" value that updateCharacter checks. For players
                    // only, a pending action becomes lastAction once movement stops.
                    character.ghostPosition.set(-1, -1);
                    character.walkFrame = 0;
                    character.idleTime += deltaTime;
                    if(character instanceof PlayerData && character.pendingAction != null) {
                        character.lastAction = character.pendingAction;
                        character.pendingAction = null;
                    }
                }
            }
        } catch (Exception e) {
            // The exception is logged and printed, and refresh below still runs.
            AppContext.game.logError("Error on handleMovement", "Error: " + e.getMessage());
            e.printStackTrace();
        }
        character.refresh();
        return leftoverTime;
    }

    // True once the character stands exactly on the tile of the first path node
    private static boolean hasReachedNode(Character character) {
        // A null or empty path counts as reached. A null head node is dropped here and also counts
        // as reached.
        if (character.path == null) return true;
        if (character.path.isEmpty()) return true;
        if (character.path.get(0) == null) {
            character.path.remove(0);
            character.onPathChanged();
            return true;
        }
        // tile << 5 is tile × 32 px. The equality test is exact, so it holds only once
        // stepProgress reaches 1 and the interpolated position sits on the tile's pixel
        // coordinates.
        return Math.abs((character.path.get(0).tileX << 5) - character.getX()) == 0
                && Math.abs((character.path.get(0).tileY << 5) - character.getY()) == 0;
    }

    /**
     * A diagonal step takes 2.2× the node duration: 0.2 s becomes 0.44 s, and a stepTime of 0.5
     * gives progress 1 with 0.06 s left over. The leftover returned is capped at one duration.
     */
    private static float stepTowards(Character character, float deltaTime){
        boolean diagonal = isDiagonalMove(character);
        character.setStepTime(character.getStepTime() + deltaTime);
        character.idleTime = 0;
        double stepDuration = character.getNextNode().duration;
        double remainingTime = (float) Math.max(0, character.getStepTime() - stepDuration);
        if (diagonal) {
            character.stepProgress = Math.min(1, character.getStepTime() / (stepDuration * 2.2));
            remainingTime = (float) Math.max(0, character.getStepTime() - (stepDuration * 2.2));
        } else{
            character.stepProgress = Math.min(1, character.getStepTime() / stepDuration);
        }
        // While ghostMode is on, ghostPosition moves only after the character has gone 3 px or
        // more in x or y from it, so the ghost trails behind.
        if(character.ghostMode > 0){
            if(Math.abs((int)character.getX() - character.ghostPosition.x) >= 3 || Math.abs((int)character.getY() - character.ghostPosition.y) >= 3)
                character.ghostPosition.set((int)character.getX(), (int)character.getY());
        }else{
            character.ghostPosition.set(-1, -1);
        }
        character.setY(interpolation.apply(character.stepStart.y, character.getNextNode().tileY * 32.0F, (float)character.stepProgress));
        character.setX(interpolation.apply(character.stepStart.x, character.getNextNode().tileX * 32.0F, (float)character.stepProgress));
        remainingTime = Math.min(remainingTime, stepDuration);
        return (float) remainingTime;
    }

    /**
     * Also sets facing from the angle between the current position and the next node. A move
     * counts as diagonal only when both deltas are non-zero.
     */
    private static boolean isDiagonalMove(Character character) {
        double x = (character.getNextNode().tileX << 5) - character.getX();
        double y = (character.getNextNode().tileY << 5) - character.getY();
        double angle = MathUtil.angle(y, x);
        boolean moveDiagonal = (x != 0) && (y != 0);
        character.setFacing((int) angle);
        return moveDiagonal;
    }
}
