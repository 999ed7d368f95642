/*
 * Holds the settings a build script writes into its 'mantle' block.
 */
package me.vallevo.marc.frc.mantle.gradle

class MantleExtension {
    def robot_class = ""
    def archive_path = ""
}
