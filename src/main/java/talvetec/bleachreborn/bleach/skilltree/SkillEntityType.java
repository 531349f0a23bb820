/*
 * Lists eight entity type categories for skills, with NONE at ordinal zero.
 */
package talvetec.bleachreborn.bleach.skilltree;

public enum SkillEntityType {
	NONE,
	ALL,
	ID,
	TAG,
	PLAYER,
	VILLAGER,
	PASSIVE,
	HOSTILE;
}
