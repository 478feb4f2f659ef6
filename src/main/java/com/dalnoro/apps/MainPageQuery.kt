/*
 * Defines one fixed GraphQL query, MainPage, for the Apollo client, together with the typed model
 * its response is read into. The query takes no variables. It selects three top-level lists,
 * banner_info, contents_info and notice_board, and each is filtered on use_yn "Y" and del_yn "N".
 * Parsing runs from parse through SimpleOperationResponseParser into responseFieldMapper, which
 * calls Data's companion invoke; that in turn calls each nested type's invoke for every list item
 * or object. Every model type keeps a private RESPONSE_FIELDS array that its invoke and marshaller
 * index by position, so array order and those indexes must change together. Request bodies come
 * from OperationRequestBodyComposer, and the query text is included unless the caller asks
 * otherwise.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.dalnoro.apps.type.CustomType

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Query whose data type and wrapped-data type are both Data and whose variables are always empty;
 * the class holds no fields of its own, so every instance behaves the same.
 */
class MainPageQuery : Query<MainPageQuery.Data, MainPageQuery.Data, Operation.Variables> {

    /**
     * Returns the fixed OPERATION_ID constant from the companion; it is not derived from
     * QUERY_DOCUMENT at run time, so editing the document text leaves this id unchanged.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the minified document built once in the companion, not the indented source text; the
     * request composers below embed this string when withQueryDocument is true.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * MainPage declares no variables, so the shared empty variables object is returned and no
     * variable values go into the request.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * Returns the companion's single OperationName object, whose name() is always "MainPage".
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data and the wrapped type are the same class, so parsed data passes through unchanged and a
     * null stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Mapper handed to the response parser; it receives a ResponseReader over the root of the
     * response data and builds Data from it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        // Not a constructor call: Data(reader) resolves to the companion's operator invoke, which
        // reads the three lists and throws if any required value is missing.
        Data(it)
    }

    /**
     * Main parse path that the other three overloads funnel into; SimpleOperationResponseParser
     * reads the response from the source, maps it with this query's responseFieldMapper and uses
     * the given adapters for the custom scalar fields.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource; the
        // ByteString is immutable and is left as it was.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so custom scalar fields such as play_btn_yn or upd_dt are
     * decoded only by what the default adapters provide; the two-argument overload lets a caller
     * pass other adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Chains through the other overloads: parse(bytes) goes to parse(bytes, DEFAULT), then to
     * parse(Buffer, DEFAULT), then to SimpleOperationResponseParser.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Builds the request body with the full query text and automatic persisted queries turned off;
     * since the variables are empty, the given adapters have no variable values to encode.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Same body as the overload above but with ScalarTypeAdapters.DEFAULT; both set
     * withQueryDocument to true, so the document text travels in every body built this way.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * Only overload that lets the caller turn on autoPersistQueries or drop the query document;
     * for example, withQueryDocument false leaves the document text out of the body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }


    /**
     * Root of the response, with one property per top-level field of the query; each is a non-null
     * list whose items are also non-null. contents_info here holds Contents_info1 items, which are
     * a different selection from the Contents_info nested under each banner.
     */
    data class Data(
        val banner_info: List<Banner_info>,
        val contents_info: List<Contents_info1>,
        val notice_board: List<Notice_board>
    ) : Operation.Data {
        /**
         * Writes the three lists back out through the same ResponseField descriptors used to read
         * them, each item through its own marshaller; value?.forEach only guards the callback's
         * nullable parameter, since these properties are typed non-null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], banner_info) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
                writer.writeList(RESPONSE_FIELDS[1], contents_info) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
                writer.writeList(RESPONSE_FIELDS[2], notice_board) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
            }
        }

        companion object {
            /**
             * Indexes 0, 1 and 2 are banner_info, contents_info and notice_board, the positions
             * that invoke and the marshaller rely on. The argument maps restate the filters and
             * ordering written in QUERY_DOCUMENT, and the false flag marks each list as
             * non-nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList(
                    "banner_info",
                    "banner_info",
                    mapOf(
                        "where" to mapOf(
                            "use_yn" to mapOf("_eq" to "Y"),
                            "del_yn" to mapOf("_eq" to "N")
                        ),
                        "order_by" to listOf(mapOf("upd_dt" to "desc"))
                    ),
                    false,
                    null
                ),
                ResponseField.forList(
                    "contents_info",
                    "contents_info",
                    mapOf(
                        "where" to mapOf(
                            "use_yn" to mapOf("_eq" to "Y"),
                            "del_yn" to mapOf("_eq" to "N")
                        )
                    ),
                    false,
                    null
                ),
                ResponseField.forList(
                    "notice_board",
                    "notice_board",
                    mapOf(
                        "where" to mapOf(
                            "use_yn" to mapOf("_eq" to "Y"),
                            "del_yn" to mapOf("_eq" to "N")
                        ),
                        "order_by" to listOf(mapOf("nb_idx" to "desc")),
                        "limit" to "3"
                    ),
                    false,
                    null
                )
            )

            /**
             * Reads the root object, building each list item through the nested type's invoke. A
             * null list trips the !! after readList, and a null item trips map { it!! }; an empty
             * list yields an empty list. For example, banner_info: [ {...}, null ] fails with a
             * NullPointerException instead of dropping the null.
             */
            operator fun invoke(reader: ResponseReader): Data {

                // reader.run makes readList callable as the reader's own method inside the block;
                // the lambda parameter it is a separate per-item list reader.
                return reader.run {
                    Data(
                        banner_info = readList(RESPONSE_FIELDS[0]) {
                            // Each list item is read as an object with its own ResponseReader,
                            // named reader here and shadowing the outer one, and is then turned
                            // into a Banner_info by that class's invoke.
                            it.readObject<Banner_info> { reader -> Banner_info(reader) }
                        }!!.map { it!! },
                        contents_info = readList(RESPONSE_FIELDS[1]) {
                            it.readObject<Contents_info1> { reader -> Contents_info1(reader) }
                        }!!.map { it!! },
                        notice_board = readList(RESPONSE_FIELDS[2]) {
                            // notice_board holds at most the three rows that the query's limit
                            // lets the server return, newest nb_idx first; this code does not
                            // check that count itself.
                            it.readObject<Notice_board> { reader -> Notice_board(reader) }
                        }!!.map { it!! }
                    )
                }
            }

            /**
             * Exposes invoke as a ResponseFieldMapper for callers that take a mapper object
             * instead of a function; it adds no behaviour of its own.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

    /**
     * One banner row. Properties typed with ? come from descriptors flagged nullable and are read
     * without !!. play_btn_yn and upd_dt are custom scalars kept as Any, because their runtime
     * type depends on the adapter used. contents_info is null when the response gives null for it.
     */
    data class Banner_info(
        val __typename: String = "banner_info",
        val bi_idx: Int,
        val banner_location_cd: String,
        val banner_type_cd: String,
        val title: String,
        val link_type: String?,
        val link_url: String?,
        val mo_video_file_url: String?,
        val mo_video_type: String?,
        val mo_video_upload_file_url: String?,
        val pc_video_file_url: String?,
        val pc_video_type: String?,
        val play_btn_yn: Any?,
        val ci_idx: Int?,
        val upd_dt: Any?,
        val banner_langs: List<Banner_lang>,
        val contents_info: Contents_info?
    ) {
        /**
         * Writes all seventeen fields in descriptor order; nullable values are passed through as
         * null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], bi_idx)
                writer.writeString(RESPONSE_FIELDS[2], banner_location_cd)
                writer.writeString(RESPONSE_FIELDS[3], banner_type_cd)
                writer.writeString(RESPONSE_FIELDS[4], title)
                writer.writeString(RESPONSE_FIELDS[5], link_type)
                writer.writeString(RESPONSE_FIELDS[6], link_url)
                writer.writeString(RESPONSE_FIELDS[7], mo_video_file_url)
                writer.writeString(RESPONSE_FIELDS[8], mo_video_type)
                writer.writeString(RESPONSE_FIELDS[9], mo_video_upload_file_url)
                writer.writeString(RESPONSE_FIELDS[10], pc_video_file_url)
                writer.writeString(RESPONSE_FIELDS[11], pc_video_type)
                // The cast is needed because RESPONSE_FIELDS is typed as plain ResponseField; it
                // succeeds only while index 12 stays a forCustomType entry, and putting any other
                // field there throws ClassCastException.
                writer.writeCustom(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField, play_btn_yn)
                writer.writeInt(RESPONSE_FIELDS[13], ci_idx)
                writer.writeCustom(RESPONSE_FIELDS[14] as ResponseField.CustomTypeField, upd_dt)
                // Each Banner_lang writes itself through its own marshaller into the list writer,
                // keeping list order.
                writer.writeList(RESPONSE_FIELDS[15], banner_langs) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
                // ?. turns a missing contents_info into a null marshaller, so the field is written
                // as null instead of as an object.
                writer.writeObject(RESPONSE_FIELDS[16], contents_info?.marshaller())
            }
        }

        companion object {
            /**
             * Seventeen descriptors, one per property, in the order the marshaller and invoke
             * index them. The fourth argument is the nullable flag: it is true for link_type
             * through upd_dt and for contents_info, and false for the first five scalars and for
             * banner_langs. None of these descriptors carries arguments or conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "bi_idx",
                    "bi_idx",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "banner_location_cd",
                    "banner_location_cd",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "banner_type_cd",
                    "banner_type_cd",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "title",
                    "title",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "link_type",
                    "link_type",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "link_url",
                    "link_url",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "mo_video_file_url",
                    "mo_video_file_url",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "mo_video_type",
                    "mo_video_type",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "mo_video_upload_file_url",
                    "mo_video_upload_file_url",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "pc_video_file_url",
                    "pc_video_file_url",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "pc_video_type",
                    "pc_video_type",
                    null,
                    true,
                    null
                ),
                ResponseField.forCustomType(
                    "play_btn_yn",
                    "play_btn_yn",
                    null,
                    true,
                    CustomType.BPCHAR,
                    null
                ),
                ResponseField.forInt(
                    "ci_idx",
                    "ci_idx",
                    null,
                    true,
                    null
                ),
                ResponseField.forCustomType(
                    "upd_dt",
                    "upd_dt",
                    null,
                    true,
                    CustomType.TIMESTAMP,
                    null
                ),
                ResponseField.forList(
                    "banner_langs",
                    "banner_langs",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "contents_info",
                    "contents_info",
                    null,
                    true,
                    null
                )
            )

            /**
             * Builds a Banner_info from one list item. Required values use !!, so a null title or
             * bi_idx throws instead of producing a partial object, while the ten optional scalars
             * and contents_info may come back null. __typename is read from the response, so the
             * constructor default only applies when the class is built by hand.
             */
            operator fun invoke(reader: ResponseReader): Banner_info {

                return reader.run {
                    Banner_info(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        bi_idx = readInt(RESPONSE_FIELDS[1])!!,
                        banner_location_cd = readString(RESPONSE_FIELDS[2])!!,
                        banner_type_cd = readString(RESPONSE_FIELDS[3])!!,
                        title = readString(RESPONSE_FIELDS[4])!!,
                        link_type = readString(RESPONSE_FIELDS[5]),
                        link_url = readString(RESPONSE_FIELDS[6]),
                        mo_video_file_url = readString(RESPONSE_FIELDS[7]),
                        mo_video_type = readString(RESPONSE_FIELDS[8]),
                        mo_video_upload_file_url = readString(RESPONSE_FIELDS[9]),
                        pc_video_file_url = readString(RESPONSE_FIELDS[10]),
                        pc_video_type = readString(RESPONSE_FIELDS[11]),
                        play_btn_yn = readCustomType<Any>(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField),
                        ci_idx = readInt(RESPONSE_FIELDS[13]),
                        upd_dt = readCustomType<Any>(RESPONSE_FIELDS[14] as ResponseField.CustomTypeField),
                        banner_langs = readList(RESPONSE_FIELDS[15]) {
                            // banner_langs must be a list with no null entries: a null list or a
                            // null element fails the !! chain just below, the same rule the root
                            // lists follow.
                            it.readObject<Banner_lang> { reader ->
                                Banner_lang(reader)
                            }
                        }!!.map { it!! },
                        contents_info =
                        readObject<Contents_info>(RESPONSE_FIELDS[16]) {
                            // readObject yields null without running this lambda when
                            // contents_info is null in the response, so no Contents_info is built
                            // for that banner.
                            Contents_info(it)
                        }
                    )
                }
            }

            /**
             * Wraps invoke unchanged, so mapping a banner through it gives the same result as
             * reading banner items from Data.
             */
            fun Mapper(): ResponseFieldMapper<Banner_info> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

    /**
     * Content attached to a single banner, a narrower selection than the top-level Contents_info1:
     * it has no ci_idx but adds thum_poster_img_upload_file_url and nests Contents_lang items.
     * schedule_display_yn is a required custom scalar, while start_dt and end_dt may be null.
     */
    data class Contents_info(
        val __typename: String = "contents_info",
        val actor_logo_img_upload_file_url: String,
        val thum_height_img_upload_file_url: String,
        val thum_width_img_upload_file_url: String,
        val thum_poster_img_upload_file_url: String,
        val contents_langs: List<Contents_lang>,
        val start_dt: Any?,
        val end_dt: Any?,
        val schedule_display_yn: Any
    ) {
        /**
         * Writes nine fields in descriptor order, each contents_langs entry through
         * Contents_lang's marshaller; the three custom scalars go through writeCustom with their
         * CustomTypeField descriptors.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], actor_logo_img_upload_file_url)
                writer.writeString(RESPONSE_FIELDS[2], thum_height_img_upload_file_url)
                writer.writeString(RESPONSE_FIELDS[3], thum_width_img_upload_file_url)
                writer.writeString(RESPONSE_FIELDS[4], thum_poster_img_upload_file_url)
                writer.writeList(
                    RESPONSE_FIELDS[5],
                    contents_langs
                ) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
                writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, start_dt)
                writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, end_dt)
                // schedule_display_yn is non-null in the class, matching its descriptor's false
                // flag, so writeCustom always receives a value here.
                writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, schedule_display_yn)
            }
        }

        companion object {
            /**
             * Nine descriptors, of which only start_dt and end_dt are flagged nullable. Indexes 6
             * to 8 must remain forCustomType entries, because both the marshaller and invoke cast
             * them to CustomTypeField.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "actor_logo_img_upload_file_url",
                    "actor_logo_img_upload_file_url",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "thum_height_img_upload_file_url",
                    "thum_height_img_upload_file_url",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "thum_width_img_upload_file_url",
                    "thum_width_img_upload_file_url",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "thum_poster_img_upload_file_url",
                    "thum_poster_img_upload_file_url",
                    null,
                    false,
                    null
                ),
                ResponseField.forList(
                    "contents_langs",
                    "contents_langs",
                    null,
                    false,
                    null
                ),
                ResponseField.forCustomType(
                    "start_dt",
                    "start_dt",
                    null,
                    true,
                    CustomType.TIMESTAMP,
                    null
                ),
                ResponseField.forCustomType(
                    "end_dt",
                    "end_dt",
                    null,
                    true,
                    CustomType.TIMESTAMP,
                    null
                ),
                ResponseField.forCustomType(
                    "schedule_display_yn",
                    "schedule_display_yn",
                    null,
                    false,
                    CustomType.BPCHAR,
                    null
                )
            )

            /**
             * Reads one nested content object. Five required strings and schedule_display_yn use
             * !!, so a null thum_poster_img_upload_file_url, for example, throws out of the read
             * of the enclosing banner and, through it, out of Data.
             */
            operator fun invoke(reader: ResponseReader): Contents_info {

                return reader.run {
                    Contents_info(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        actor_logo_img_upload_file_url = readString(RESPONSE_FIELDS[1])!!,
                        thum_height_img_upload_file_url = readString(RESPONSE_FIELDS[2])!!,
                        thum_width_img_upload_file_url = readString(RESPONSE_FIELDS[3])!!,
                        thum_poster_img_upload_file_url = readString(RESPONSE_FIELDS[4])!!,
                        contents_langs = readList(RESPONSE_FIELDS[5]) {
                            // Each contents_langs item becomes a Contents_lang, which carries
                            // lang, actor_nm and title but no ci_idx.
                            it.readObject<Contents_lang> { reader ->
                                Contents_lang(reader)
                            }
                        }!!.map { it!! },
                        start_dt = readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField),
                        end_dt = readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
                        schedule_display_yn = readCustomType<Any>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField)!!
                    )
                }
            }

            /**
             * Forwards every reader to invoke, the same mapper pattern the other types use.
             */
            fun Mapper(): ResponseFieldMapper<Contents_info> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

    /**
     * One notice row in which every property is required, including the major_yn and reg_dt custom
     * scalars, so any null from the server fails the read.
     */
    data class Notice_board(
        val __typename: String = "notice_board",
        val nb_idx: Int,
        val major_yn: Any,
        val notice_type_cd: String,
        val reg_dt: Any,
        val notice_board_langs: List<Notice_board_lang>
    ) {
        /**
         * Writes six fields in descriptor order; custom scalars use writeCustom with the
         * descriptor cast, and the language rows use their own marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], nb_idx)
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, major_yn)
                writer.writeString(RESPONSE_FIELDS[3], notice_type_cd)
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, reg_dt)
                writer.writeList(RESPONSE_FIELDS[5], notice_board_langs) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * Six descriptors, all with the nullable flag false; indexes 2 and 4 are the
             * custom-type entries that the marshaller and invoke cast.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "nb_idx",
                    "nb_idx",
                    null,
                    false,
                    null
                ),
                ResponseField.forCustomType(
                    "major_yn",
                    "major_yn",
                    null,
                    false,
                    CustomType.BPCHAR,
                    null
                ),
                ResponseField.forString(
                    "notice_type_cd",
                    "notice_type_cd",
                    null,
                    false,
                    null
                ),
                ResponseField.forCustomType(
                    "reg_dt",
                    "reg_dt",
                    null,
                    false,
                    CustomType.TIMESTAMP,
                    null
                ),
                ResponseField.forList(
                    "notice_board_langs",
                    "notice_board_langs",
                    null,
                    false,
                    null
                )
            )

            /**
             * Reads a notice; with no optional properties, the result is either a fully populated
             * Notice_board or an exception. notice_board_langs may be empty but may not be null or
             * hold null entries.
             */
            operator fun invoke(reader: ResponseReader): Notice_board {

                return reader.run {
                    Notice_board(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        nb_idx = readInt(RESPONSE_FIELDS[1])!!,
                        major_yn = readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
                        notice_type_cd = readString(RESPONSE_FIELDS[3])!!,
                        reg_dt = readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
                        notice_board_langs = readList(RESPONSE_FIELDS[5]) {
                            // Each language row is built by Notice_board_lang's invoke and carries
                            // its own nb_idx alongside the parent's.
                            it.readObject<Notice_board_lang> { reader ->
                                Notice_board_lang(reader)
                            }
                        }!!.map { it!! }
                    )
                }
            }

            /**
             * Wraps invoke for Notice_board with no added behaviour.
             */
            fun Mapper(): ResponseFieldMapper<Notice_board> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

    /**
     * One localized banner entry; lang and both image URLs are required, and bi_idx repeats the
     * parent banner's key as the query selects it.
     */
    data class Banner_lang(
        val __typename: String = "banner_lang",
        val lang: String,
        val mo_img_upload_file_url: String,
        val pc_img_upload_file_url: String,
        val bi_idx: Int
    ) {
        /**
         * Writes the five scalar fields in order; there are no nested objects or custom types
         * here, so no casts are involved.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], lang)
                writer.writeString(RESPONSE_FIELDS[2], mo_img_upload_file_url)
                writer.writeString(RESPONSE_FIELDS[3], pc_img_upload_file_url)
                writer.writeInt(RESPONSE_FIELDS[4], bi_idx)
            }
        }

        companion object {
            /**
             * Five non-nullable descriptors, indexed 0 to 4 by the marshaller and invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "lang",
                    "lang",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "mo_img_upload_file_url",
                    "mo_img_upload_file_url",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "pc_img_upload_file_url",
                    "pc_img_upload_file_url",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "bi_idx",
                    "bi_idx",
                    null,
                    false,
                    null
                )
            )

            /**
             * Every value is required; an entry missing pc_img_upload_file_url, for example, fails
             * the read of the whole banner_langs list and the banner holding it.
             */
            operator fun invoke(reader: ResponseReader): Banner_lang {

                return reader.run {
                    Banner_lang(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        lang = readString(RESPONSE_FIELDS[1])!!,
                        mo_img_upload_file_url = readString(RESPONSE_FIELDS[2])!!,
                        pc_img_upload_file_url = readString(RESPONSE_FIELDS[3])!!,
                        bi_idx = readInt(RESPONSE_FIELDS[4])!!
                    )
                }
            }

            /**
             * Mapper form of invoke for Banner_lang.
             */
            fun Mapper(): ResponseFieldMapper<Banner_lang> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

    /**
     * Language row under a banner's content. It has the same __typename default as Contents_lang1
     * but puts lang first and has no ci_idx, so the two classes are not interchangeable; actor_nm
     * is its only optional property.
     */
    data class Contents_lang(
        val __typename: String = "contents_lang",
        val lang: String,
        val actor_nm: String?,
        val title: String
    ) {
        /**
         * Writes lang, actor_nm and title after __typename; a null actor_nm is written as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], lang)
                writer.writeString(RESPONSE_FIELDS[2], actor_nm)
                writer.writeString(RESPONSE_FIELDS[3], title)
            }
        }

        companion object {
            /**
             * Four descriptors; index 2, actor_nm, is the one flagged nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "lang",
                    "lang",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "actor_nm",
                    "actor_nm",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "title",
                    "title",
                    null,
                    false,
                    null
                )
            )

            /**
             * Reads the four fields, and only actor_nm is read without !!.
             */
            operator fun invoke(reader: ResponseReader): Contents_lang {

                return reader.run {
                    Contents_lang(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        lang = readString(RESPONSE_FIELDS[1])!!,
                        actor_nm = readString(RESPONSE_FIELDS[2]),
                        title = readString(RESPONSE_FIELDS[3])!!
                    )
                }
            }

            /**
             * Mapper form of invoke for Contents_lang.
             */
            fun Mapper(): ResponseFieldMapper<Contents_lang> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

    /**
     * Language row under a top-level Contents_info1. Its descriptor order differs from
     * Contents_lang, with actor_nm at index 1 and lang at index 2, and it adds the ci_idx key, so
     * index positions cannot be shared between the two classes.
     */
    data class Contents_lang1(
        val __typename: String = "contents_lang",
        val actor_nm: String?,
        val lang: String,
        val title: String,
        val ci_idx: Int
    ) {
        /**
         * Writes the five fields by the index order of this class's own RESPONSE_FIELDS, which
         * differs from the order in Contents_lang.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], actor_nm)
                writer.writeString(RESPONSE_FIELDS[2], lang)
                writer.writeString(RESPONSE_FIELDS[3], title)
                writer.writeInt(RESPONSE_FIELDS[4], ci_idx)
            }
        }

        companion object {
            /**
             * Five descriptors; only actor_nm is nullable, and ci_idx is a required Int.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "actor_nm",
                    "actor_nm",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "lang",
                    "lang",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "title",
                    "title",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "ci_idx",
                    "ci_idx",
                    null,
                    false,
                    null
                )
            )

            /**
             * Reads in the same index order as the marshaller; readInt returns an Int? that !!
             * unwraps, so a null ci_idx throws.
             */
            operator fun invoke(reader: ResponseReader): Contents_lang1 {

                return reader.run {
                    Contents_lang1(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        actor_nm = readString(RESPONSE_FIELDS[1]),
                        lang = readString(RESPONSE_FIELDS[2])!!,
                        title = readString(RESPONSE_FIELDS[3])!!,
                        ci_idx = readInt(RESPONSE_FIELDS[4])!!
                    )
                }
            }

            /**
             * Mapper form of invoke for Contents_lang1.
             */
            fun Mapper(): ResponseFieldMapper<Contents_lang1> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

    /**
     * One item of the top-level contents_info list. contents_character_cd, quality_cd and the
     * three dates start_dt, end_dt and open_dt may be null. The five other strings, ci_idx,
     * schedule_display_yn and contents_langs are required.
     */
    data class Contents_info1(
        val __typename: String = "contents_info",
        val ci_idx: Int,
        val contents_character_cd: String?,
        val start_dt: Any?,
        val end_dt: Any?,
        val open_dt: Any?,
        val quality_cd: String?,
        val actor_logo_img_upload_file_url: String,
        val support_lang: String,
        val thum_height_img_upload_file_url: String,
        val thum_width_img_upload_file_url: String,
        val contents_type_cd: String,
        val schedule_display_yn: Any,
        val contents_langs: List<Contents_lang1>
    ) {
        /**
         * Writes fourteen fields in descriptor order; indexes 3, 4, 5 and 12 go through
         * writeCustom, and the rest are plain string, int or list writes.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], ci_idx)
                writer.writeString(RESPONSE_FIELDS[2], contents_character_cd)
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, start_dt)
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, end_dt)
                writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, open_dt)
                writer.writeString(RESPONSE_FIELDS[6], quality_cd)
                writer.writeString(RESPONSE_FIELDS[7], actor_logo_img_upload_file_url)
                writer.writeString(RESPONSE_FIELDS[8], support_lang)
                writer.writeString(RESPONSE_FIELDS[9], thum_height_img_upload_file_url)
                writer.writeString(RESPONSE_FIELDS[10], thum_width_img_upload_file_url)
                writer.writeString(RESPONSE_FIELDS[11], contents_type_cd)
                writer.writeCustom(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField, schedule_display_yn)
                // Each Contents_lang1 entry writes itself, keeping the order the list had in the
                // response.
                writer.writeList(RESPONSE_FIELDS[13], contents_langs) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * Fourteen descriptors; the nullable ones are indexes 2 to 6: contents_character_cd,
             * the three dates and quality_cd. Indexes 3, 4, 5 and 12 are forCustomType entries and
             * must stay so because of the casts.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "ci_idx",
                    "ci_idx",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "contents_character_cd",
                    "contents_character_cd",
                    null,
                    true,
                    null
                ),
                ResponseField.forCustomType(
                    "start_dt",
                    "start_dt",
                    null,
                    true,
                    CustomType.TIMESTAMP,
                    null
                ),
                ResponseField.forCustomType(
                    "end_dt",
                    "end_dt",
                    null,
                    true,
                    CustomType.TIMESTAMP,
                    null
                ),
                ResponseField.forCustomType(
                    "open_dt",
                    "open_dt",
                    null,
                    true,
                    CustomType.TIMESTAMP,
                    null
                ),
                ResponseField.forString(
                    "quality_cd",
                    "quality_cd",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "actor_logo_img_upload_file_url",
                    "actor_logo_img_upload_file_url",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "support_lang",
                    "support_lang",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "thum_height_img_upload_file_url",
                    "thum_height_img_upload_file_url",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "thum_width_img_upload_file_url",
                    "thum_width_img_upload_file_url",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "contents_type_cd",
                    "contents_type_cd",
                    null,
                    false,
                    null
                ),
                ResponseField.forCustomType(
                    "schedule_display_yn",
                    "schedule_display_yn",
                    null,
                    false,
                    CustomType.BPCHAR,
                    null
                ),
                ResponseField.forList(
                    "contents_langs",
                    "contents_langs",
                    null,
                    false,
                    null
                )
            )

            /**
             * Reads one top-level content item. The item still builds when every optional field is
             * null, for example with start_dt, end_dt and open_dt all null, but a null
             * support_lang or contents_type_cd throws.
             */
            operator fun invoke(reader: ResponseReader): Contents_info1 {

                return reader.run {
                    Contents_info1(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        ci_idx = readInt(RESPONSE_FIELDS[1])!!,
                        contents_character_cd = readString(RESPONSE_FIELDS[2]),
                        start_dt = readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                        end_dt = readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                        open_dt = readCustomType<Any>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField),
                        quality_cd = readString(RESPONSE_FIELDS[6]),
                        actor_logo_img_upload_file_url = readString(RESPONSE_FIELDS[7])!!,
                        support_lang = readString(RESPONSE_FIELDS[8])!!,
                        thum_height_img_upload_file_url = readString(RESPONSE_FIELDS[9])!!,
                        thum_width_img_upload_file_url = readString(RESPONSE_FIELDS[10])!!,
                        contents_type_cd = readString(RESPONSE_FIELDS[11])!!,
                        schedule_display_yn = readCustomType<Any>(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField)!!,
                        contents_langs = readList(RESPONSE_FIELDS[13]) {
                            // Items become Contents_lang1, the variant that includes ci_idx.
                            it.readObject<Contents_lang1> { reader ->
                                Contents_lang1(reader)
                            }
                        }!!.map { it!! }
                    )
                }
            }

            /**
             * Mapper form of invoke for Contents_info1.
             */
            fun Mapper(): ResponseFieldMapper<Contents_info1> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

    /**
     * Localized title of a notice; lang, title and the nb_idx key are all required.
     */
    data class Notice_board_lang(
        val __typename: String = "notice_board_lang",
        val lang: String,
        val title: String,
        val nb_idx: Int
    ) {
        /**
         * Writes the four fields in descriptor order, all of them plain scalars.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], lang)
                writer.writeString(RESPONSE_FIELDS[2], title)
                writer.writeInt(RESPONSE_FIELDS[3], nb_idx)
            }
        }

        companion object {
            /**
             * Four non-nullable descriptors, with no arguments and no custom types.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "lang",
                    "lang",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "title",
                    "title",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "nb_idx",
                    "nb_idx",
                    null,
                    false,
                    null
                )
            )

            /**
             * Reads one language row; a null among the four values throws, which fails the
             * enclosing notice and, with it, the whole response.
             */
            operator fun invoke(reader: ResponseReader): Notice_board_lang {

                return reader.run {
                    Notice_board_lang(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        lang = readString(RESPONSE_FIELDS[1])!!,
                        title = readString(RESPONSE_FIELDS[2])!!,
                        nb_idx = readInt(RESPONSE_FIELDS[3])!!
                    )
                }
            }

            /**
             * Mapper form of invoke for Notice_board_lang.
             */
            fun Mapper(): ResponseFieldMapper<Notice_board_lang> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

    /**
     * Constants shared by every MainPageQuery instance: the id, the minified document and the
     * name.
     */
    companion object {
        /**
         * Fixed string returned by operationId(); it is not recomputed from QUERY_DOCUMENT, so
         * hand edits to the document do not change it.
         */
        const val OPERATION_ID =
            "02be3bd335336f3c1e8e376d9185d1327bdd0666dba95bcf0ac702daab325dd9"

        /**
         * trimMargin strips the leading bars, and the result is minified once when the class
         * loads. The filters on each top-level field are restated in Data's RESPONSE_FIELDS, and
         * each selected field has a descriptor in the matching class. A field dropped from this
         * text while its descriptor is still required comes back missing and fails the read.
         * notice_board asks for at most three rows, ordered by nb_idx descending.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        |query MainPage {
        |  banner_info(where: {use_yn: {_eq: "Y"}, del_yn: {_eq: "N"}}, order_by: [{upd_dt: desc}]) {
        |    __typename
        |    bi_idx
        |    banner_location_cd
        |    banner_type_cd
        |    title
        |    link_type
        |    link_url
        |    mo_video_file_url
        |    mo_video_type
        |    mo_video_upload_file_url
        |    pc_video_file_url
        |    pc_video_type
        |    play_btn_yn
        |    ci_idx
        |    upd_dt
        |    banner_langs {
        |      __typename
        |      lang
        |      mo_img_upload_file_url
        |      pc_img_upload_file_url
        |      bi_idx
        |    }
        |    contents_info {
        |      __typename
        |      actor_logo_img_upload_file_url
        |      thum_height_img_upload_file_url
        |      thum_width_img_upload_file_url
        |      thum_poster_img_upload_file_url
        |      contents_langs {
        |        __typename
        |        lang
        |        actor_nm
        |        title
        |      }
        |      start_dt
        |      end_dt
        |      schedule_display_yn
        |    }
        |  }
        |  contents_info(where: {use_yn: {_eq: "Y"}, del_yn: {_eq: "N"}}) {
        |    __typename
        |    ci_idx
        |    contents_character_cd
        |    start_dt
        |    end_dt
        |    open_dt
        |    quality_cd
        |    actor_logo_img_upload_file_url
        |    support_lang
        |    thum_height_img_upload_file_url
        |    thum_width_img_upload_file_url
        |    contents_type_cd
        |    schedule_display_yn
        |    contents_langs {
        |      __typename
        |      actor_nm
        |      lang
        |      title
        |      ci_idx
        |    }
        |  }
        |  notice_board(where: {use_yn: {_eq: "Y"}, del_yn: {_eq: "N"}}, order_by: [{nb_idx: desc}], limit: 3) {
        |    __typename
        |    nb_idx
        |    major_yn
        |    notice_type_cd
        |    reg_dt
        |    notice_board_langs {
        |      __typename
        |      lang
        |      title
        |      nb_idx
        |    }
        |  }
        |}
        """.trimMargin()
        )

        /**
         * Anonymous singleton returned by name(); its name() is always "MainPage", matching the
         * operation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "MainPage"
            }
        }
    }
}
