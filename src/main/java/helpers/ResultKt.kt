/*
 * Small standalone extension helpers that share no state. Some do layout spacing arithmetic on
 * Float values. One sets or clears the window's secure flag from app settings. Others do argument
 * checks, closing a resource while keeping an earlier error, and character comparison. The rest
 * convert between primitive and wrapper classes, start a thread, rethrow a Result failure or map a
 * hash kind to an HMAC name.
 */
package helpers

import crypto.DigestKind

import app.obrilix.android.network.models.defaultData.DefaultData

import androidx.compose.ui.graphics.Outline as ShapeOutline

import threads.FunctionThread

import android.view.Window
import android.view.WindowManager
import android.widget.EditText

import java.io.Closeable
import java.security.NoSuchAlgorithmException

import kotlin.reflect.KClass
import kotlin.time.DurationUnit
import kotlin.time.Duration
import kotlin.time.toDuration

/**
 * Adds one gap between each pair of items, e.g. receiver 10, spacing 4, 3 items gives 10 + 2 * 4 =
 * 18. With 0 items, maxOf keeps the gap count at 0 rather than -1.
 */
fun Float.gapBetweenItems(spacingBetweenItems : Float, itemCount : Int) : Float { val spacing = maxOf( 0, itemCount - 1 ) * spacingBetweenItems; return spacing + this }

/**
 * Shifts by half a gap only when there is at least one item, e.g. 10 with spacing 4 becomes 12.
 */
fun Float.optionalOffset(spacingBetweenItems : Float, itemCount : Int) : Float { var runningOffset = this; if ( itemCount > 0 ) runningOffset += spacingBetweenItems / 2f; return runningOffset }

/**
 * Only a prevent_screenshot value of 1 sets FLAG_SECURE. A null anywhere in the settings chain
 * falls back to 0, and any value other than 1 clears the flag.
 */
fun Window.applyScreenshotPrevention(data : DefaultData?) { val preventScreenshot = data?.theme?.app_settings?.general_settings?.prevent_screenshot ?: 0; if ( preventScreenshot == 1 ) setFlags( WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE ) else clearFlags( WindowManager.LayoutParams.FLAG_SECURE ) }

/**
 * Accepts radixes from 2 to 36 inclusive and throws IllegalArgumentException otherwise.
 */
fun Int.checkRadix() { val maxRadix = 36; val minRadix = 2; val isInValidRadix = this !in minRadix..maxRadix; if ( isInValidRadix ) throw IllegalArgumentException( "radix $this was not in valid range ${( minRadix .. maxRadix )}" ) }

/**
 * With no pending exception, a failure from close propagates. Otherwise it is attached to the
 * pending exception as suppressed, so the original error is kept.
 */
fun Closeable?.dismissFinally(exception : Throwable?) { if ( this == null ) return; if ( exception == null ) { close() } else try { close() } catch (throwable : Throwable) { exception.addSuppressed(throwable) } }

fun Throwable.asNonNullFailure() : Result<Nothing> { return Result.failure( this ) }

/**
 * Character.digit returns -1 for anything that is not a base-10 digit, which this turns into an
 * exception.
 */
fun Char.decimalDigitValue() : Int { return Character.digit( this.code, 10 ).let { digit -> if ( 0 <= digit ) digit else throw IllegalArgumentException( "Char $this is not a decimal digit" ) } }

/**
 * When ignoreCase is set, compares the uppercase forms first and then the lowercase of those
 * uppercase forms, so a pair matches if either test agrees.
 */
fun Char.equalsIgnoreCaseWith(other : Char, ignoreCase : Boolean) : Boolean { return if ( this == other ) true else if ( !ignoreCase ) false else { val thisUpper = this.uppercaseChar(); val otherUpper = other.uppercaseChar(); thisUpper == otherUpper || thisUpper.lowercaseChar() == otherUpper.lowercaseChar() } }

fun Annotation.getAnnotationKClass() : KClass<out Annotation> { return annotationClass }

fun KClass<*>.getJavaClassFromKClass() : Class<*> { return java }

/**
 * Non-primitive classes come back unchanged. Primitives are matched by their Java name, so "int"
 * yields java.lang.Integer.
 */
fun KClass<*>.wrapperFromPrimitiveKClass() : Class<*> { val javaClass = this.getJavaClassFromKClass(); if ( !javaClass.isPrimitive ) return javaClass; return when ( javaClass.name ) { "boolean" -> Boolean::class.javaObjectType; "byte" -> Byte::class.javaObjectType; "char" -> Char::class.javaObjectType; "double" -> Double::class.javaObjectType; "float" -> Float::class.javaObjectType; "int" -> Int::class.javaObjectType; "long" -> Long::class.javaObjectType; "short" -> Short::class.javaObjectType; "void" -> Void::class.java; else -> javaClass; } as Class<*> }

/**
 * The reverse mapping. Primitives come back as they are, and any class that is not one of the nine
 * wrappers yields null.
 */
fun KClass<*>.primitiveFromWrapperKClass() : Class<*>? { val javaClass = this.getJavaClassFromKClass(); if ( javaClass.isPrimitive ) return javaClass; return when ( javaClass.name ) { "java.lang.Boolean" -> Boolean::class.java; "java.lang.Byte" -> Byte::class.java; "java.lang.Character" -> Char::class.java; "java.lang.Double" -> Double::class.java; "java.lang.Float" -> Float::class.java; "java.lang.Integer" -> Int::class.java; "java.lang.Long" -> Long::class.java; "java.lang.Short" -> Short::class.java; "java.lang.Void" -> Void.TYPE; else -> null; } }

fun Class<*>.getKotlinKClassFromJavaClass() : KClass<*> { return kotlin }

fun EditText.hasInputType() : Boolean { return inputType != 0 }

fun isWhitespaceOrSpaceChar(character : Char) : Boolean { return Character.isWhitespace( character ) || Character.isSpaceChar( character ) }

/**
 * The priority is applied only when it is positive, so the default -1 keeps the thread's inherited
 * priority. The name is applied only when one is given.
 */
fun startThreadWithPriority(namedThread: String? = null, threadPriority: Int = -1, taskToExecute: () -> Unit) { val thread = FunctionThread( taskToExecute ); if ( threadPriority > 0 ) thread.priority = threadPriority; if ( namedThread != null ) thread.name = namedThread; thread.start() }

/**
 * Throws the stored failure. A successful Result does nothing.
 */
fun Result<*>.throwAnyResultFinalException() { exceptionOrNull()?.let { throw it } }

fun Long.toDurationOf(unit : DurationUnit) : Duration { return toDuration( unit ) }

// Maps the hash kind's position to its JCA HMAC algorithm name
@Throws(NoSuchAlgorithmException::class)
fun DigestKind.retrieveAlgorithmName() : String { return when ( ordinal ) { 1 -> "HmacSha1"; 2 -> "HmacSha384"; 3 -> "HmacSha256"; 4 -> "HmacSha512"; 5 -> "HmacSha224"; else -> throw NoSuchAlgorithmException("hash unsupported for HMAC: $this") } }

/**
 * With items present, the result ignores the receiver, e.g. startGap 8 and spacing 4 give 10. With
 * 0 items, the receiver is returned as it is.
 */
fun Float.optionalCenterOffset(startGap : Float, spacingBetweenItems : Float, itemCount : Int) : Float { val isFocusable : Boolean = itemCount > 0; return if ( isFocusable ) spacingBetweenItems / 2f + startGap else this }

abstract class ShapeOutlineWriter {
    abstract fun write(outline : ShapeOutline, start : Float, end : Float)
}
