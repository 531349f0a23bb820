/*
 * Lists the eight skill action kinds, with NONE at ordinal zero.
 */
package talvetec.bleachreborn.bleach.skilltree;

public enum SkillAction {
	NONE,
	QUERY,
	BUY,
	SELL,
	LEVEL,
	PASSIVE,
	ACTIVE,
	TOGGLE;
}
