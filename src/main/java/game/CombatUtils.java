/*
 * Updates and draws game characters each frame: it initialises players, NPCs and monsters on first
 * use, keeps a player's size in step with its mount, picks a tint, and draws the actor by shifting
 * its position temporarily. Offsets for bars, names and sprite height depend on whether the
 * character is a monster with a template or a mounted player. The stun, poison and slow checks
 * compare a character with the local player's matching target through isSameTeam. Drawing moves
 * the actor in place, so updateCharacter must write x and y back after each draw.
 */
package game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class CombatUtils {
    /**
     * Compares each new level with the player's stored skill. For each one that rose, it shows a
     * white message and logs the same text. It does not write the new levels into p.skills, so
     * calling it again with the same values announces them again.
     */
    public static void announceLevelUps(PlayerData p, int melee, int distance, int magic, int shield) {
        if (melee > p.skills.melee) {
            ChestHelper.showMessage("You advanced to melee " + melee, Color.WHITE);
            ChestHelper.logMessage("You advanced to melee " + melee);
        }
        if (distance > p.skills.distance) {
            ChestHelper.showMessage("You advanced to distance " + distance, Color.WHITE);
            ChestHelper.logMessage("You advanced to distance " + distance);
        }
        if (magic > p.skills.magic) {
            ChestHelper.showMessage("You advanced to magic " + magic, Color.WHITE);
            ChestHelper.logMessage("You advanced to magic " + magic);
        }
        if (shield > p.skills.shielding) {
            ChestHelper.showMessage("You advanced to shielding " + shield, Color.WHITE);
            ChestHelper.logMessage("You advanced to shielding " + shield);
        }
    }
    /**
     * A mounted player's bar is lifted by the mount animation's offsetY plus 5, so an offsetY of
     * 12 gives 17. Every other character gets 0.
     */
    public static float getBarOffset(Character c){
        if(c instanceof PlayerData && ((PlayerData)c).mount.isActive()){
            return ((PlayerData)c).mount.mountAnimation.offsetY + 5;
        }else {
            return 0;
        }
    }

    /**
     * Every character starts at -10. Monsters with a template add their sprite's nameOffset and
     * mounted players add the mount's offsetY.
     */
    public static float getNameOffset(Character c){
        // The sprites are loaded before any monster template's sprite data is read below.
        ChestHelper.ensureSpritesLoaded();
        if(c instanceof Monster && ((Monster) c).template != null) {
            return -10 + ((Monster) c).template.sprite.nameOffset;
        } else if (c instanceof PlayerData && ((PlayerData) c).mount.isActive()) {
            return -10 + ((PlayerData) c).mount.mountAnimation.offsetY;
        }
        return -10;
    }

    /**
     * A monster wider than 32 px gets an eighth of its sprite width, so 64 px gives 8. A narrower
     * monster gets 0, and a mounted player gets a fixed 8.
     */
    public static float getHealthBarOffset(Character c){
        if(c instanceof Monster) {
            ChestHelper.ensureSpritesLoaded();
            if(((Monster)c).template.sprite.width > 32)
                return ((Monster)c).template.sprite.width/8f;
            return 0;
        } else if (c instanceof PlayerData && ((PlayerData) c).mount.isActive()) {
            ChestHelper.ensureSpritesLoaded();
            return 8;
        }
        return 0;
    }

    /**
     * A monster wider than 32 px gets width/4 + 32, so 96 px wide gives 24 + 32 = 56. A mounted
     * player gets 48, and everything else gets 32.
     */
    public static float getSpriteHeight(Character c){
        if(c instanceof Monster) {
            ChestHelper.ensureSpritesLoaded();
            if(((Monster)c).template.sprite.width > 32) return ((Monster)c).template.sprite.width/4f + 32;
            return 32;
        } else if (c instanceof PlayerData && ((PlayerData) c).mount.isActive()) {
            ChestHelper.ensureSpritesLoaded();
            return 48;
        }
        return 32;
    }

    /**
     * Matches c against the local player's poisonTarget using isSameTeam's rules, so every monster
     * of the target's species counts as poisoned. Any exception thrown while reading the player is
     * printed and gives false.
     */
    public static boolean isPoisoned(Character c) {
        try {
            return isSameTeam(c, AppContext.game.getPlayer().poisonTarget);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same pattern as isPoisoned, but against stunTarget.
     */
    public static boolean isStunned(Character c) {
        try {
            return isSameTeam(c, AppContext.game.getPlayer().stunTarget);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same pattern as isPoisoned, but against slowTarget.
     */
    public static boolean isSlowed(Character c) {
        try {
            return isSameTeam(c, AppContext.game.getPlayer().slowTarget);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Monsters match by species and players match by id. A null c2, a null c1, or any mix of
     * types, NPCs included, gives false.
     */
    public static boolean isSameTeam(Character c1, Character c2) {
        if(c2 == null) return false;
        if(c1 instanceof Monster && c2 instanceof Monster){
            if(((Monster)c1).species == ((Monster)c2).species) return true;
            else return false;
        }else if(c1 instanceof PlayerData && c2 instanceof PlayerData){
            if(((PlayerData)c1).id == ((PlayerData)c2).id) return true;
            else return false;
        }
        return false;
    }

    /**
     * Per-tick update without drawing, for players and NPCs only. Monsters are initialised and
     * animated in updateCharacter.
     */
    public static void updateEntity(Character entity) {
        if(entity instanceof PlayerData) {
            PlayerData currentPlayer = (PlayerData) entity;
            if (!currentPlayer.initialized){
                initPlayer(currentPlayer);
                if (currentPlayer.mount.isActive())
                    currentPlayer.applyMountSize();
            }
            // This runs on every call, not just at init, so mounting or dismounting later resizes
            // the player.
            updatePlayerSize(currentPlayer);

            currentPlayer.animator.update();
        }
        if(entity instanceof NpcCharacter){
            NpcCharacter npcCharacter = (NpcCharacter) entity;
            if (!npcCharacter.initialized){
                initNpc(npcCharacter);
                npcCharacter.setSize(32, 48);
            }
            npcCharacter.animator.update();
        }
    }

    /**
     * Width alone marks the current size. A mounted player whose width is not 64 gets
     * applyMountSize, and an unmounted player whose width is not 32 is reset to 32x48.
     */
    private static void updatePlayerSize(PlayerData player) {
        if (player.mount.isActive() && player.getWidth() != 64) {
            player.applyMountSize();
        } else if (!player.mount.isActive() && player.getWidth() != 32) {
            player.setSize(32, 48);
        }
    }

    /**
     * Marks the player initialised first, so both callers run this only once. x and y are saved
     * before the animations are attached and the size changes, then written back so the player
     * keeps its place.
     */
    private static void initPlayer(PlayerData player) {
        player.initialized = true;
        Vector2 pos = new Vector2(player.getX(), player.getY());
        player.animator.setAnimations(player.mount.bodyAnimation, player.mount.mountAnimation);
        player.animator.owner = player;
        player.applyMountSize();
        player.setPosition(pos.x, pos.y);
    }

    /**
     * Same save-and-restore pattern as initPlayer. NPCs get only their appearance animation, with
     * null for the mount animation slot, and a fixed 32x48 size.
     */
    private static void initNpc(NpcCharacter npcCharacter) {
        npcCharacter.initialized = true;
        Vector2 pos = new Vector2(npcCharacter.getX(), npcCharacter.getY());
        npcCharacter.animator.setAnimations(npcCharacter.npcInfo.appearance.animation, null);
        npcCharacter.animator.owner = npcCharacter;
        npcCharacter.setSize(32, 48);
        npcCharacter.setPosition(pos.x, pos.y);
    }

    /**
     * Order of steps: one-time initialisation by type, then an early return for culled characters,
     * then brightness and tint, then the ghost and the body drawn with temporary offsets.
     */
    public static void updateCharacter(Character character, Batch batch) {
        if(character instanceof PlayerData) {
            PlayerData currentPlayer = (PlayerData) character;
            if (!currentPlayer.initialized){
                initPlayer(currentPlayer);
                currentPlayer.applyMountSize();
            }
            updatePlayerSize(currentPlayer);

        }
        if(character instanceof Monster) {
            Monster m = (Monster) character;
            if (!m.initialized) {
                m.initialized = true;
                Vector2 pos = new Vector2(m.getX(), m.getY());
                m.animator.frameIndex = -1;
                m.animator.currentFrame = null;
                m.animator.source = UiFactory.defaultAnimation();
                m.animator.owner = m;
                // Height comes from the template sprite whenever a template exists. Width is used
                // only when it is positive and falls back to 32 otherwise. A 64x48 sprite gives
                // 64x48, and a sprite with width 0 and height 40 gives 32x40.
                int height = 32;
                if (m.template != null)
                    height = m.template.sprite.height;
                int width = 32;
                if (m.template != null && m.template.sprite.width > 0)
                    width = m.template.sprite.width;

                m.setSize(width, height);
                m.setPosition(pos.x, pos.y);
            }
        }
        if(character instanceof NpcCharacter){
            NpcCharacter npcCharacter = (NpcCharacter) character;
            if (!npcCharacter.initialized){
                initNpc(npcCharacter);
            }
        }

        // A culled character is still initialised but is not tinted or drawn. Only monsters
        // advance their animator here, because players and NPCs do it in updateEntity.
        if(character.isCulled()) return;
        if(character instanceof Monster)
            character.animator.update();
        // Brightness is reset to 1 each frame, then the first matching branch wins: fade, stun
        // while stunBlink is on, poison, slow while slowBlink is on, hurt, otherwise white. A
        // character that is both stunned and poisoned gets the poison tint on frames where
        // stunBlink is false.
        character.setBrightness(1);
        if(ChestHelper.tintsEnabled() && character.fadeTime > 0){
            character.setBrightness(0.98f);
            // The fade branch counts frames and dims slightly, but it leaves the tint as it was.
            character.fadeTicks++;
        }else if(ChestHelper.tintsEnabled() && isStunned(character) && ChestHelper.stunBlink()) {
            character.setTint(Palette.stunTint);
        }else if(ChestHelper.tintsEnabled() && isPoisoned(character)) {
            character.setTint(Palette.poisonTint);
        }else if(ChestHelper.tintsEnabled() && isSlowed(character) && ChestHelper.slowBlink()) {
            character.setTint(Palette.slowTint);
        }else if(ChestHelper.tintsEnabled() && character.hurtTime > 0) {
            character.setTint(Palette.hurtTint);
        }else{
            character.setTint(Color.WHITE);
        }

        // The actor is moved for drawing: y minus the name offset (the -10 base raises y by 10),
        // and players and NPCs also shift 0.5 left. Both coordinates are written back at the end.
        if(!character.isHidden() && batch != null) {
            float previousY = character.getY();
            character.setY(previousY - getNameOffset(character));

            float previousX = character.getX();
            if(character instanceof PlayerData || character instanceof NpcCharacter)
                character.setX(previousX - 0.5f);

            // Ghost image at the remembered position
            if(character.ghostPosition.x != -1) {
                // The ghost is drawn at 0.3 alpha. Position and alpha are written back after the
                // try/catch, so they are restored even when the draw fails.
                float previousAlpha = character.getTint().a;
                character.setAlpha(0.3f);
                float savedX = character.getX();
                float savedY = character.getY();
                try {
                    if(character.getWidth() > 32){
                        // A sprite wider than 32 px is centred on the 32 px tile. A 64 px sprite
                        // gives (64 - 32) / 2 = 16 px to the left.
                        float offset = (character.getWidth() - 32)/2f;
                        character.setPosition(character.ghostPosition.x - offset, character.ghostPosition.y - getNameOffset(character));
                    }else{
                        character.setPosition(character.ghostPosition.x, character.ghostPosition.y - getNameOffset(character));
                    }
                    character.draw(batch);
                } catch (Exception e) {
                    AppContext.game.logError("ERROR", "edhlm");
                }
                character.setPosition(savedX, savedY);
                character.setAlpha(previousAlpha);
            }
            // Same centring for the body itself, undone right after the draw.
            if(character.getWidth() > 32){
                float prev = character.getX();
                float offset = (character.getWidth() - 32)/2f;
                character.setX(character.getX() - offset);
                character.draw(batch);
                character.setX(prev);
            }else{
                character.draw(batch);
            }
            character.setX(previousX);
            character.setY(previousY);
        }
    }

    // Helper method to handle icon
    public static TextureRegionDrawable getIconDrawable(Style style) {
        // Prefers iconRegion, then fallbackRegion, and returns null when neither is set.
        TextureRegionDrawable icon = null;
        if (style.iconRegion != null)
            icon = new TextureRegionDrawable(style.iconRegion);
        else if (style.fallbackRegion != null)
            icon = new TextureRegionDrawable(style.fallbackRegion);
        return icon;
    }

}
