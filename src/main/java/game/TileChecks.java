/*
 * Checks whether a row or column index equals the first or last row or column of the tile's area.
 * Indexes strictly between those bounds return false.
 */
package game;

public class TileChecks {
    public static boolean isOnRowTile(MapTile tile, int nextRow){
        if (nextRow == tile.getArea().firstRow || nextRow == tile.getArea().lastRow)
            return true;
        return false;
    }
    public static boolean isOnColumnTile(MapTile tile, int nextColumn){
        if (nextColumn == tile.getArea().firstColumn || nextColumn == tile.getArea().lastColumn)
            return true;
        return false;
    }
}
