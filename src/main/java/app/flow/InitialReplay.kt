package app.flow

// Same onStart step as InitialEmitter under the name MediaActionRunner's fallback branch uses.
typealias InitialReplay = InitialEmitter
