package game;

/**
 * A tile of the map that belongs to a rectangular area of rows and columns.
 */
public class MapTile {
    private final Area area;

    public MapTile(Area area) {
        this.area = area;
    }

    public Area getArea() {
        return area;
    }

    public static class Area {
        public final int firstRow, lastRow, firstColumn, lastColumn;

        public Area(int firstRow, int lastRow, int firstColumn, int lastColumn) {
            this.firstRow = firstRow;
            this.lastRow = lastRow;
            this.firstColumn = firstColumn;
            this.lastColumn = lastColumn;
        }
    }
}
