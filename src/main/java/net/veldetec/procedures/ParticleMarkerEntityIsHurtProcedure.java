/*
 * Returns false for every call and takes no arguments.
 */
package net.veldetec.procedures;

public class ParticleMarkerEntityIsHurtProcedure {
	public static boolean execute() {
		return false;
	}
}
