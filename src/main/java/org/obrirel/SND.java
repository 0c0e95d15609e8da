/*
 * Enumerates the four sound effects the game distinguishes.
 */
package org.obrirel;

enum SND{
	AMMO_BONUS_SOUND,
	LEVEL_COMPLETE_SOUND,
	POP_SOUND,
	VICTORY_SOUND
}
