/*
 * An exception that carries no message or cause, only its type.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.utils

class EmptyUserException : Exception()
