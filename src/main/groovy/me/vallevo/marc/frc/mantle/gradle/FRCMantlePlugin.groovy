/*
 * Applying the plugin adds a 'mantle' extension, a testFRC configuration, a Maven repository and a
 * dependency shortcut that adds frc-mantle to testFRC. After evaluation it adds a jar task that
 * packs compiled code with testFRC artifacts.
 */
package me.vallevo.marc.frc.mantle.gradle

import org.gradle.api.Plugin
import org.gradle.api.Project
import org.gradle.api.plugins.JavaPluginConvention
import org.gradle.jvm.tasks.Jar

class FRCMantlePlugin implements Plugin<Project> {
    @Override
    void apply(Project project) {
        project.extensions.create 'mantle', MantleExtension

        // maybeCreate reuses a testFRC configuration that already exists instead of failing.
        project.configurations.maybeCreate("testFRC")

        // Maven repository hosted on GitLab
        project.repositories.maven { repo ->
            repo.name = "ExampleUser"
            repo.url = "https://gitlab.com/ExampleUser/maven/raw/master"
        }

        // The '+' version resolves to the newest published frc-mantle.
        project.dependencies.ext.mantle = { [group: 'org.example.frc.mantle', name: 'frc-mantle', version: '+'] }

        project.dependencies.add("testFRC", project.dependencies.ext.mantle())

        // Deferred so the Java plugin's source sets exist even if it is applied after this plugin.
        project.afterEvaluate {
            project.tasks.create("buildTestPackage", Jar) { Jar task ->
                def sourceSets = project.getConvention().getPlugin(JavaPluginConvention).getSourceSets()
                task.from(sourceSets.getByName("main").output)
                // Directories are added as they are, archives are unpacked into the jar
                task.from(project.configurations.getByName("testFRC").collect { it.isDirectory() ? it : project.zipTree(it) })
            }
        }
    }
}
