/**
 * Stand-in for the app's REST server (which can't be had here): a small HTTP server on 127.0.0.1
 * that answers the app's inventory API from the seed file data.json, for the app's tests.
 * The data is read once at construction and kept in memory, so what one request changes
 * (counts, new assets, logins) the next request sees. Every answer is
 * `{"data": ..., "message": "...", "success": true|false}`.
 */
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.util.UUID

class StubServer(dataFile: File, private val port: Int = 0) {
    private class Req(val params: Map<String, String>, val headers: Headers, val token: String, val email: String?) {
        fun param(name: String) = params[name].orEmpty().trim()
        fun header(name: String) = headers.getFirst(name).orEmpty().trim()
    }

    private class Answer(val data: JsonElement?, val message: String, val success: Boolean = true, val status: Int = 200)

    private val gson = GsonBuilder().serializeNulls().create()
    private val db = JsonParser.parseString(dataFile.readText(Charsets.UTF_8)).asJsonObject
    private val tokens = mutableMapOf<String, String>() // live token -> user's email
    private var server: HttpServer? = null

    private val open = setOf("POST /login", "GET /checkupdate")
    private val routes: Map<String, (Req) -> Answer> = mapOf(
        "POST /login" to ::login,
        "GET /checkupdate" to { _ -> ok(obj("android" to obj("buildNumber" to db["buildNumber"].asInt))) },
        "POST /logout" to ::logout,
        "GET /services" to { _ -> okList(rows("services").map { it.pick("id", "name", "title1", "title2", "title3", "title4", "type") }) },
        "GET /season" to { _ -> okList(rows("seasons").map { it.pick("id", "name") }) },
        "GET /organization" to ::organizations,
        "GET /location" to ::locations,
        "GET /assets" to { r -> okList(rows("assets").filter { it.str("locId") == r.header("locId") }.map(::view)) },
        "GET /scanner" to ::scanner,
        "POST /updateUnits" to ::updateUnits,
        "PUT /addAssets" to ::recount,
        "POST /addAssets" to ::create,
        "GET /category" to { r ->
            okList(rows("categories").filter { it.str("assetType") == r.param("assetType") }.map { it.pick("categoryId", "description", "maN1") })
        },
        "GET /categotyN2" to { r ->
            okList(rows("categoriesN2").filter { it.str("categoryId") == r.param("categoryId") }.map { it.pick("description", "maN2") })
        },
        "GET /categoryN3" to { r ->
            okList(rows("categoriesN3").filter { it.str("categoryId") == r.param("categoryId") && it.str("maN2") == r.param("maN2") }
                .map { it.pick("description", "maN3") })
        },
    )

    val baseUrl: String
        get() = "http://127.0.0.1:${server?.address?.port ?: port}/"

    fun start() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
    }

    @Synchronized
    private fun handle(ex: HttpExchange) {
        val answer = try {
            val key = ex.requestMethod.uppercase() + " " + ex.requestURI.path.trimEnd('/').ifEmpty { "/" }
            val route = routes[key]
            val token = ex.requestHeaders.getFirst("Authorization").orEmpty().trim().removePrefix("Bearer ").trim()
            val email = tokens[token]
            when {
                route == null -> Answer(null, "Không tìm thấy $key", false, 404)
                key !in open && email == null -> Answer(null, "Unauthorized", false, 401)
                else -> {
                    val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
                    route(Req(form(ex.requestURI.rawQuery) + form(body), ex.requestHeaders, token, email))
                }
            }
        } catch (e: Exception) {
            Answer(null, "Lỗi máy chủ: ${e.message}", false, 500)
        }
        val body = JsonObject().apply {
            add("data", answer.data ?: JsonNull.INSTANCE)
            addProperty("message", answer.message)
            addProperty("success", answer.success)
        }
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(answer.status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun login(r: Req): Answer {
        val email = r.param("email")
        val user = rows("users").firstOrNull { email.isNotEmpty() && it.str("email").equals(email, ignoreCase = true) }
            ?: return fail("Tài khoản $email không có quyền truy cập")
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user.str("email")
        return ok(obj("token" to token, "name" to user.str("name"), "email" to user.str("email")), "Đăng nhập thành công")
    }

    private fun logout(r: Req): Answer {
        tokens.remove(r.token)
        return ok(obj("email" to r.email), "Đăng xuất thành công")
    }

    private fun organizations(r: Req): Answer {
        val search = r.param("search")
        return okList(
            rows("organizations")
                .filter { it.str("idDot") == r.header("idDot") && it.str("type") == r.header("type") }
                .filter { it.str("name").contains(search, ignoreCase = true) || it.str("ounNumber").contains(search, ignoreCase = true) }
                .map { it.pick("name", "ounId", "ounNumber", "isCreated") },
        )
    }

    private fun locations(r: Req): Answer = okList(
        rows("locations")
            .filter { it.str("ounId") == r.header("ounId") && it.str("name").contains(r.param("search"), ignoreCase = true) }
            .map { it.pick("name", "locId") },
    )

    private fun scanner(r: Req): Answer {
        val code = r.param("assetNumber")
        val asset = rows("assets").firstOrNull { it.str("assetNumber").equals(code, ignoreCase = true) && it.str("locId") == r.header("locId") }
            ?: return fail("Không tìm thấy tài sản $code tại vị trí này")
        return okList(listOf(view(asset)))
    }

    private fun updateUnits(r: Req): Answer {
        val asset = asset(r.param("assetNumber")) ?: return fail("Không tìm thấy tài sản ${r.param("assetNumber")}")
        val units = count(r.param("currentUnits")) ?: return fail("Số lượng hiện có không hợp lệ: ${r.param("currentUnits")}")
        val isQuality = r.param("isQuality").equals("true", ignoreCase = true)
        val qualityUnit = if (isQuality) {
            count(r.param("qualityUnit")) ?: return fail("Số lượng kém chất lượng không hợp lệ: ${r.param("qualityUnit")}")
        } else {
            null
        }
        asset.addProperty("currentUnits", units)
        if (qualityUnit != null) {
            asset.addProperty("qualityUnit", qualityUnit)
            asset.addProperty("note", r.param("note"))
        }
        return ok(view(asset), "Cập nhật thành công")
    }

    private fun recount(r: Req): Answer {
        val asset = asset(r.param("assetNumber")) ?: return fail("Không tìm thấy tài sản ${r.param("assetNumber")}")
        val units = count(r.param("currentUnits")) ?: return fail("Số lượng hiện có không hợp lệ: ${r.param("currentUnits")}")
        asset.addProperty("currentUnits", units)
        asset.addProperty("lastUpdatedBy", r.param("lastUpdatedBy"))
        return ok(view(asset), "Cập nhật thành công")
    }

    private fun create(r: Req): Answer {
        val org = rows("organizations").firstOrNull { it.str("ounId") == r.param("ounId") }
        if (org == null || org["isCreated"]?.asBoolean != true) return fail("Đơn vị không được phép tạo tài sản")
        val loc = rows("locations").firstOrNull { it.str("locId") == r.param("locId") && it.str("ounId") == org.str("ounId") }
            ?: return fail("Không tìm thấy vị trí ${r.param("locId")} của đơn vị ${org.str("name")}")
        val type = r.param("assetType").uppercase()
        if (!db.getAsJsonObject("qualityLabels").has(type)) return fail("Loại tài sản không hợp lệ: $type")
        val categoryId = r.param("categoryId").toIntOrNull() ?: return fail("Mã nhóm không hợp lệ: ${r.param("categoryId")}")
        val units = count(r.param("currentUnits")) ?: return fail("Số lượng hiện có không hợp lệ: ${r.param("currentUnits")}")
        val name = r.param("assetName").ifEmpty { return fail("Tên tài sản không được để trống") }
        val number = generateSequence(1) { it + 1 }.map { "N%04d".format(it) }.first { asset(it) == null }
        val asset = obj(
            "assetNumber" to number, "locId" to loc.str("locId"), "assetName" to name, "assetType" to type,
            "categoryId" to categoryId, "maN1" to r.param("maN1"), "maN2" to r.param("maN2"), "maN3" to r.param("maN3"),
            "currentUnits" to units, "originalPrice" to 0, "unit" to "Cái", "dateEffective" to LocalDate.now().toString(),
            "dateIneffective" to null, "newCreated" to true, "lastUpdatedBy" to r.email,
        )
        db.getAsJsonArray("assets").add(asset)
        return ok(view(asset), "Tạo tài sản thành công")
    }

    /** An asset as answered: its stored fields plus the names of its location and organisation and its quality label. */
    private fun view(asset: JsonObject): JsonObject {
        val loc = rows("locations").firstOrNull { it.str("locId") == asset.str("locId") }
        val org = rows("organizations").firstOrNull { loc != null && it.str("ounId") == loc.str("ounId") }
        return asset.deepCopy().apply {
            if (!has("newCreated")) addProperty("newCreated", false)
            addProperty("locationName", loc?.str("name").orEmpty())
            addProperty("orgName", org?.str("name").orEmpty())
            addProperty("quality", db.getAsJsonObject("qualityLabels").str(asset.str("assetType")))
        }
    }

    private fun asset(number: String) = rows("assets").firstOrNull { it.str("assetNumber") == number }

    private fun count(text: String) = text.takeIf { it.matches(Regex("\\d{1,9}")) }?.toInt()

    private fun rows(name: String) = db.getAsJsonArray(name).map { it.asJsonObject }

    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { (k, v) -> add(k, gson.toJsonTree(v)) } }

    private fun JsonObject.pick(vararg keys: String) = JsonObject().also { o -> keys.forEach { o.add(it, get(it) ?: JsonNull.INSTANCE) } }

    private fun JsonObject.str(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asString.orEmpty()

    private fun ok(data: JsonElement, message: String = "Thành công") = Answer(data, message)

    private fun okList(items: List<JsonElement>) = ok(JsonArray().also { a -> items.forEach(a::add) }, "Có ${items.size} kết quả")

    private fun fail(message: String) = Answer(null, message, success = false)

    private fun form(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val parts = it.split('=', limit = 2)
        decode(parts[0]) to decode(parts.getOrElse(1) { "" })
    }

    private fun decode(s: String) = URLDecoder.decode(s, Charsets.UTF_8)
}

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 8080
    val server = StubServer(File(args.getOrNull(1) ?: "stubs/src/stubserver/data.json"), port)
    server.start()
    println("Stub server on ${server.baseUrl}")
}
