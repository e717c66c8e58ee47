/*
 * Koin factory that builds a CommonViewModel from the CommonRepository found in the resolving
 * scope.
 */
package net.talritor.bluetticloud.di

import net.talritor.bluetticloud.ui.common.repo.CommonRepository
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Caller-supplied parameters are ignored, and the null qualifier selects the unqualified
 * repository binding.
 */
val CommonViewModelDefinition: Function2<Scope, DefinitionParameters, CommonViewModel> = { it, _ ->
    CommonViewModel(it.get(CommonRepository::class, null, null))
}
