package app.data

/**
 * The style catalogue as the style screens and the generation loading screen get it (implemented
 * by [app.ai.generate.StyleRepositories]).
 */
interface AccountStore
