/*
 * Checks the rules applied to each player every tick. God mode makes a player invulnerable and
 * fully fed, and creative players stay invulnerable after it ends. Spectators above the map's
 * height limit are moved down, and effects are limited in length and strength, with luck adding
 * speed and slowness.
 */
package net.veldetec;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.GameType;

/**
 * SetGodmodeProcedure on every player tick.
 */
class PlayerRulesTest extends HostTest {
	@Test
	void godModeProtectsAndFeedsAndOtherModesStayInvulnerable() {
		ServerPlayer alice = join("Alice");
		alice.getFoodData().setFoodLevel(3);
		tick(1);
		// One tick after joining, with GodMode at its default, a food level of 3 is raised to 20
		// and saturation to 10.
		assertTrue(alice.getAbilities().invulnerable);
		assertEquals(20, alice.getFoodData().getFoodLevel());
		assertEquals(10, alice.getFoodData().getSaturationLevel());
		vars().GodMode = false;
		tick(1);
		assertFalse(alice.getAbilities().invulnerable);
		alice.setGameMode(GameType.CREATIVE);
		tick(1);
		// Creative keeps the player invulnerable even though GodMode is false.
		assertTrue(alice.getAbilities().invulnerable);
	}

	@Test
	void spectatorsAreKeptUnderTheMapsHeightLimit() {
		ServerPlayer alice = join("Alice");
		alice.setGameMode(GameType.SPECTATOR);
		vars().spectatorHeightLimit = 73;
		alice.teleportTo(10, 74, 20);
		tick(1);
		// With the limit at 73, a spectator at 74 is left alone. One at 80 is moved to 71 on both
		// the server and the client, with x kept.
		assertEquals(74, alice.getY());
		alice.teleportTo(10, 80, 20);
		tick(1);
		assertEquals(71, alice.getY());
		assertEquals(71, client(alice).player.getY());
		assertEquals(10, alice.getX());
	}

	@Test
	void longEffectsAreCutToTheirCapAndLuckBringsSpeedAndSlowness() {
		ServerPlayer alice = join("Alice");
		alice.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 1000, 2));
		alice.addEffect(new MobEffectInstance(MobEffects.POISON, 100, 1));
		alice.addEffect(new MobEffectInstance(MobEffects.LUCK, 200, 1));
		tick(1);
		// Strength for 1000 ticks at amplifier 2 is cut to 300 ticks at amplifier 0, while poison
		// for 100 ticks keeps amplifier 1.
		assertEquals(300, alice.getEffect(MobEffects.DAMAGE_BOOST).getDuration());
		assertEquals(0, alice.getEffect(MobEffects.DAMAGE_BOOST).getAmplifier());
		assertEquals(1, alice.getEffect(MobEffects.POISON).getAmplifier());
		// One tick after luck is added, the player has speed with 1 tick left, and slowness as
		// well.
		assertEquals(1, alice.getEffect(MobEffects.MOVEMENT_SPEED).getDuration());
		assertTrue(alice.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
	}
}
