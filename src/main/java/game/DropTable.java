/*
 * Declares a Rollable drop table whose nested Rarity enum maps named rarities to a chance value,
 * from 100 for EVERY down to 0.0001 for REALLY_IMPOSSIBLE.
 */
package game;

public class DropTable implements Rollable {

	public enum Rarity {
		EVERY(100.0f),
		EVERY_OTHER(50.0f),
		COMMON(10.0f),
		UNCOMMON(5.0f),
		NOT_THAT_RARE(3.0f),
		SEMI_RARE(1f),
		RARE(0.4f),
		VERY_RARE(0.085f),
		TWICE_VERY_RARE(0.03f),
		VERY_VERY_RARE(0.01f),
		NOT_THAT_IMPOSSIBLE(0.002f),
		ALMOST_IMPOSSIBLE(0.001f),
		REALLY_IMPOSSIBLE(0.0001f),
		/**
		 * These constants copy an earlier constant's chance. That works only because enum
		 * constants are built in declaration order, so a later one must not be referenced.
		 */
		CREATURE_PRODUCT_COMMON(UNCOMMON.chance),
		CREATURE_PRODUCT_RARE(SEMI_RARE.chance),
		CHEST_VERY_COMMON(25.0f),
		CHEST_COMMON(COMMON.chance),
		CHEST_UNCOMMON(UNCOMMON.chance),
		CHEST_BOSS_NOT_THAT_RARE(COMMON.chance),
		;

		private float chance;
		
		Rarity(float chance){
			this.chance = chance;
		}
		
	}
	
}
