// Stand-in for Koin 3.1's name of the definition parameters class. The build uses Koin 3.0.1, whose
// DefinitionParameters the app's di/ definitions are written against; the screens' view-model
// providers name the same class ParametersHolder.
package org.koin.core.parameter

typealias ParametersHolder = DefinitionParameters
