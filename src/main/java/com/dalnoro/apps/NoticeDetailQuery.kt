/*
 * Builds the GraphQL query that fetches notice_board rows whose nb_idx equals one variable,
 * together with each row's per-language text and file fields, and turns the JSON reply into typed
 * Kotlin objects. Requests flow out through variables() and composeRequestBody(). Replies flow
 * back through parse() and responseFieldMapper() into Data.invoke, which reads each Notice_board,
 * which in turn reads each Notice_board_lang. Each nested class keeps a RESPONSE_FIELDS array. Its
 * invoke reader and its marshaller writer both index that array by position, so the array, the
 * readers, the writers and the query text must list the fields in the same order.
 */
package com.dalnoro.apps

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.dalnoro.apps.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Leaving nb_idx absent drops the variable from both valueMap and the marshaller. The query is
 * then sent with no nb_idx value at all. Because this is a data class, two queries with equal
 * nb_idx inputs compare equal.
 */
data class NoticeDetailQuery(
    val nb_idx: Input<Int?> = Input.absent()
) : Query<NoticeDetailQuery.Data, NoticeDetailQuery.Data, Operation.Variables>{
    companion object {
        /**
         * Returned unchanged by operationId().
         */
        const val OPERATION_ID =
            "b244d02d596ee3f06df6e0e1e5c0b4a8183487b687d4c2750574abe6d29b379e"
        /**
         * In this raw string, ${'$'} produces a literal dollar sign, so $nb_idx reaches GraphQL as
         * a variable instead of being taken as a Kotlin template. The text is minified once, when
         * the companion object is first used.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
              query NoticeDetail(${'$'}nb_idx: Int) {
                notice_board(where: {nb_idx: {_eq: ${'$'}nb_idx}}) {
                  __typename
                  nb_idx
                  reg_dt
                  major_yn
                  open_dt
                  notice_board_langs {
                    __typename
                    lang
                    title
                    content
                    upload_file_url
                    origin_name
                  }
                }
              }
            """.trimIndent()
        )
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "NoticeDetail"
        }
    }

    /**
     * Built from nb_idx, so it is rebuilt rather than serialized. It is declared outside the
     * constructor, so data-class equals and hashCode ignore it.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Only a defined Input adds an entry. For example, Input.optional(7) gives {"nb_idx": 7},
        // and Input.absent() gives an empty map.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            if (nb_idx.defined) {
                result["nb_idx"] = nb_idx.value
            }
            return result
        }

        // Follows the same defined check as valueMap, so the two stay consistent; any change to
        // one must be made to the other.
        override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller { writer ->
                if (nb_idx.defined) {
                    writer.writeInt("nb_idx", nb_idx.value)
                }
            }
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The response data and the wrapped data are the same type, so the value passes through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Hands each reply reader to Data.invoke, the same path that Data.Mapper() uses.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { Data.invoke(it) }

    /**
     * Every parse overload ends here. The shared parser reads the reply JSON and drives
     * responseFieldMapper() to build Data.
     */
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so they can be read as a BufferedSource.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT when no custom scalar adapters are given.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source,
        ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
        ScalarTypeAdapters.DEFAULT)

    /**
     * Always includes the full query text and turns automatic persisted queries off. Only the
     * scalar adapters vary.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )

    /**
     * Lets the caller choose to send the query text, the persisted-query flag, both or neither.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun operationId(): String = OPERATION_ID

    /**
     * The where filter can match no rows, so notice_board may be an empty list; it is still never
     * null.
     */
    data class Data(
        val notice_board: List<Notice_board>
    ) : Operation.Data {
        /**
         * Writes the list back under the same field definition that the reader uses.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0],notice_board) { value, listItemWriter ->
                    value?.forEach { item ->
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
            }
        }

        companion object {
            /**
             * The arguments map copies the where clause from the query text. The entry with "kind"
             * set to "Variable" marks _eq as bound to the nb_idx variable rather than to a
             * literal. The false flag marks the list as required.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList(
                    "notice_board",
                    "notice_board",
                    mapOf(
                        "where" to mapOf(
                            "nb_idx" to mapOf(
                                "_eq" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "nb_idx"
                                )
                            )
                        )
                    ),
                    false,
                    null
                )
            )
            /**
             * readList returns a nullable list. The first !! throws if notice_board is missing or
             * null, and map { it!! } throws if any element is null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(notice_board = reader.readList(RESPONSE_FIELDS[0]) { listItemReader ->
                    listItemReader.readObject<Notice_board> { reader ->
                        Notice_board.invoke(reader)
                    }
                }!!.map { it!! })
            }

            fun Mapper(): ResponseFieldMapper<Data> =
                ResponseFieldMapper { reader -> Data.invoke(reader) }
        }
    }

    /**
     * reg_dt, major_yn and open_dt are custom scalars. They are typed Any, so their runtime type
     * depends on the adapter supplied for CustomType.TIMESTAMP or CustomType.BPCHAR.
     */
    data class Notice_board(
        val __typename: String = "notice_board",
        val nb_idx: Int,
        val reg_dt: Any, // timestamp
        val major_yn: Any, // bpchar
        val open_dt: Any?, // timestamp
        val notice_board_langs: List<Notice_board_lang>
    ){

        /**
         * The casts to CustomTypeField hold because entries 2 to 4 of RESPONSE_FIELDS are built
         * with forCustomType. Moving those entries would break the casts here and in invoke.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], nb_idx)
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, reg_dt)
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, major_yn)
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, open_dt)
                writer.writeList(RESPONSE_FIELDS[5],notice_board_langs) { value, listItemWriter ->
                    value?.forEach { item ->
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
            }
        }

        companion object {
            /**
             * The fourth argument is the optional flag. Only open_dt sets it to true, which
             * matches the one nullable scalar property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("nb_idx", "nb_idx", null, false, null),
                ResponseField.forCustomType("reg_dt", "reg_dt", null, false, CustomType.TIMESTAMP, null),
                ResponseField.forCustomType("major_yn", "major_yn", null, false, CustomType.BPCHAR, null),
                ResponseField.forCustomType("open_dt", "open_dt", null, true, CustomType.TIMESTAMP, null),
                ResponseField.forList("notice_board_langs", "notice_board_langs", null, false, null)
            )

            /**
             * Required fields are read with !!, so a null or missing value throws. open_dt is read
             * without !!, so null is allowed. Each language entry must be non-null, or map { it!!
             * } throws.
             */
            operator fun invoke(reader: ResponseReader): Notice_board {
                return Notice_board(__typename= reader.readString(RESPONSE_FIELDS[0])!!, nb_idx = reader.readInt(
                    RESPONSE_FIELDS[1]
                )!!, reg_dt = reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField
                )!!, major_yn = reader.readCustomType<Any>(RESPONSE_FIELDS[3]
                as ResponseField.CustomTypeField
                )!!, open_dt = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField
                ), notice_board_langs = reader.readList(RESPONSE_FIELDS[5]) { listItemReader ->
                    listItemReader.readObject<Notice_board_lang> { reader ->
                        Notice_board_lang.invoke(reader)
                    }
                }!!.map { it!! })
            }

            /**
             * Builds one Notice_board from a reader, the same way invoke does.
             */
            fun Mapper(): ResponseFieldMapper<Notice_board> =
                ResponseFieldMapper { reader -> Notice_board.invoke(reader) }
        }
    }

    /**
     * Only upload_file_url and origin_name may be null. The lang, title and content fields are
     * required by both the field array and the reader.
     */
    data class Notice_board_lang(
        val __typename: String = "notice_board_lang",
        val lang: String,
        val title: String,
        val content: String,
        val upload_file_url: String?,
        val origin_name: String?
    ) {

        /**
         * Writes fields in RESPONSE_FIELDS order. Nullable values are passed to writeString as
         * they are.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], lang)
                writer.writeString(RESPONSE_FIELDS[2], title)
                writer.writeString(RESPONSE_FIELDS[3], content)
                writer.writeString(RESPONSE_FIELDS[4],upload_file_url)
                writer.writeString(RESPONSE_FIELDS[5],origin_name)
            }
        }

        companion object {
            /**
             * The optional flags here mirror the nullable properties of Notice_board_lang.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("lang", "lang", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("content", "content", null, false, null),
                ResponseField.forString("upload_file_url", "upload_file_url", null, true, null),
                ResponseField.forString("origin_name", "origin_name", null, true, null)
            )

            /**
             * The four required strings are read with !!, so a null or missing value throws. The
             * two optional strings are taken as they come.
             */
            operator fun invoke(reader: ResponseReader): Notice_board_lang {
                return Notice_board_lang(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    lang = reader.readString(RESPONSE_FIELDS[1])!!,
                    title = reader.readString(RESPONSE_FIELDS[2])!!,
                    content = reader.readString(RESPONSE_FIELDS[3])!!,
                    upload_file_url = reader.readString(RESPONSE_FIELDS[4]),
                    origin_name = reader.readString(RESPONSE_FIELDS[5]),
                )
            }

            /**
             * Builds one Notice_board_lang from a reader, the same way invoke does.
             */
            fun Mapper(): ResponseFieldMapper<Notice_board_lang> =
                ResponseFieldMapper { reader -> Notice_board_lang.invoke(reader) }
        }
    }

}
