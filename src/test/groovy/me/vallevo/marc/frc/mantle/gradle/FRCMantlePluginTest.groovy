/*
 * Tests a Gradle plugin on in-memory projects that have the java plugin and the plugin under test
 * applied. One test checks what exists right after applying: the extension, the repository, the
 * dependency helper and the testFRC configuration. The other points that repository at a local
 * stub directory, fakes a compiled main class, evaluates the project and checks the packaging
 * task's input files.
 */
package me.vallevo.marc.frc.mantle.gradle

import org.gradle.testfixtures.ProjectBuilder
import org.testng.annotations.Test

class FRCMantlePluginTest {
    def javaProject() {
        def project = ProjectBuilder.builder().build()
        project.apply plugin: 'java'
        project.apply plugin: 'me.vallevo.marc.frc.mantle'
        project
    }

    @Test
    void applyAddsExtensionConfigurationRepositoryAndMantleDependency() {
        def project = javaProject()
        project.mantle { robot_class = 'Robot'; archive_path = 'robot.jar' }
        assert [project.mantle.robot_class, project.mantle.archive_path] == ['Robot', 'robot.jar']
        assert project.repositories.ExampleUser.url.toString() == 'https://gitlab.com/ExampleUser/maven/raw/master'
        assert project.dependencies.mantle() == [group: 'org.example.frc.mantle', name: 'frc-mantle', version: '+']
        assert project.configurations.testFRC.dependencies*.name == ['frc-mantle']
    }

    @Test
    void buildTestPackagePacksMainOutputWithUnpackedTestFRC() {
        def project = javaProject()
        // Resolving from a local directory keeps the test offline, and this must be set before
        // evaluation.
        project.repositories.ExampleUser.url = new File('stubs/maven').absoluteFile
        def compiled = new File(project.buildDir, 'classes/java/main/Robot.class')
        compiled.parentFile.mkdirs()
        // An empty file is enough because only file names are checked.
        compiled.text = ''
        // Evaluation runs deferred configuration, so the task is read only afterwards.
        project.evaluate()
        assert project.tasks.buildTestPackage.source.files*.name.containsAll(['Robot.class', 'mantle.txt'])
    }
}
