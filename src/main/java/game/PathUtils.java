/*
 * Returns 2·r+1 positions along one row: x steps by whole 32 px tiles from −r to r around gridPos,
 * and y is shifted by vOffset tiles. r = 1 with vOffset 0 gives x−32, x and x+32.
 */
package game;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class PathUtils {
    public static List<Vector2> neighbourPositions(Vector2 gridPos, int maxRadiusTiles, int vOffset){
        List<Vector2> list = new ArrayList<>();
        for(int i = -maxRadiusTiles; i <= maxRadiusTiles; i++){
            list.add(new Vector2(gridPos.x + (i<<5), gridPos.y + (vOffset<<5)));
        }
        return list;
    }
}
