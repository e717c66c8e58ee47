/*
 * Koin definition function that builds a FileRepository by resolving the FileApiService it wraps
 * from the calling scope.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.data.api.FileApiService
import net.talritor.bluetticloud.ui.common.repo.FileRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 文件相关仓库
 */
internal object FileRepositoryDefinition :
    Function2<Scope, DefinitionParameters, FileRepository> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): FileRepository {
        // A new repository is created on each invocation, and Koin throws if FileApiService is
        // unbound.
        return FileRepository(scope.get<FileApiService>())
    }
}
