/*
 * Creates, keys and installs one of nine HTTP client plugins chosen by case, and each case means
 * the same plugin type in create, key and install. create usually fills a config through the
 * caller's block first. install casts the plugin back and adds interceptors to the client's
 * pipelines or to the SendPlugin, adding a missing stage beside a reference stage when needed.
 * followRedirects repeats requests while responses redirect.
 */
package unnamed

class HttpPluginDispatcher(val case: Int): HttpClientPlugin<Any, Any> {
/**
 * Cases 0 and 5 never call block, case 1 hands it to the plugin, and the rest call it with a
 * config object before building the plugin.
 */
override fun create(block: (Any) -> Unit): Any {
	return when(case){
		0->ProgressTrackingPlugin()
		1->DefaultRequestSetup(block)
		2->{
			val config = CallValidationConfig()
			block(config)
			CallValidation(CollectionUtils.toList(config.responseValidators), CollectionUtils.toList(config.exceptionHandlers), config.expectSuccess)
		}
		3->{
			val config = PlainTextConfig()
			block(config)
			PlainTextSupport(config.acceptedCharsets, config.charsetWeights, config.fallbackCharset)
		}
		4->{
			block(PluginConfig(21))
			RedirectSupport()
		}
		5->ClientRequestHook()
		6->{
			val config = SendPolicyConfig()
			block(config)
			SendPolicy(config)
		}
		7->{
			block(WidgetUtils(21))
			SendPlugin()
		}
		else->{
			val config = UserAgentConfig()
			// The default is set before block runs, so block can replace the agent.
			config.agent = "Ktor http-client"
			block(config)
			UserAgentSupport(config.agent)
		}
	}
}

override val key: PluginKey<Any>
	get()= when(case){
		0->ProgressTrackingPlugin.KEY
		1->DefaultRequestSetup.KEY
		2->CallValidation.KEY
		3->PlainTextSupport.KEY
		4->RedirectSupport.KEY
		5->ClientRequestHook.KEY
		6->SendPolicy.KEY
		7->SendPlugin.KEY
		else->UserAgentSupport.KEY
	}

/**
 * plugin must come from create with the same case, or the cast that opens each branch throws
 * ClassCastException.
 */
override fun install(plugin: Any, client: NetworkClient) {
	when(case){
		0->{
			plugin as ProgressTrackingPlugin
			val stage = PipelineStage("ObservableContent", 14)
			val pipeline = client.requestPipeline
			val reference = ClientStages.renderRequest
			if (!pipeline.hasPhase(stage)) {
				var index = pipeline.findPhaseIndex(reference)
				if (index == -1) {
					throw InvalidStageException("Phase $reference was not registered for this pipeline")
				}
				// place the new stage after the last stage already placed after the reference
				var i = index + 1
				val phases = pipeline.phases
				val last = phases.lastIndex
				if (i <= last) {
					// The scan stops at the first entry that is not a StageEntry or has no
					// relation. Example: phases [renderRequest, A after it, B after it] move index
					// from 0 to 2, so the new stage lands at 3, after B.
					while (true) {
						val entry = phases[i] as? StageEntry ?: break
						val relation = entry.relation ?: break
						val after = relation as? AfterStage
						if (after != null) {
							val relativeTo = after.reference
							if (relativeTo != null && relativeTo == reference) {
								index = i
							}
						}
						if (i == last) {
							break
						}
						i++
					}
				}
				phases.add(index + 1, StageEntry(stage, AfterStage(reference)))
			}
			pipeline.intercept(stage, ProgressInterceptor(3, 0, null))
			client.receivePipeline.intercept(ClientStages.afterReceive, ProgressResponseInterceptor(3, null))
		}
		1->{
			plugin as DefaultRequestSetup
			client.requestPipeline.intercept(ClientStages.beforeRequest, RequestSetupInterceptor(0, plugin, null))
		}
		2->{
			plugin as CallValidation
			// One CallValidation gets three interceptors: before each request, at BeforeReceive on
			// responses, and in the SendPlugin's list.
			client.requestPipeline.intercept(ClientStages.beforeRequest, ValidationInterceptor(0, plugin, null))
			val stage = PipelineStage("BeforeReceive", 14)
			val pipeline = client.responsePipeline
			val reference = ClientStages.receiveResponse
			if (!pipeline.hasPhase(stage)) {
				val index = pipeline.findPhaseIndex(reference)
				if (index == -1) {
					throw InvalidStageException("Phase $reference was not registered for this pipeline")
				}
				// Adding at the reference's index puts BeforeReceive directly before
				// receiveResponse.
				pipeline.phases.add(index, StageEntry(stage, EndStage()))
			}
			pipeline.intercept(stage, ValidationInterceptor(1, plugin, null))
			(ClientPlugins.sendPlugin(client) as SendPlugin).interceptors.add(ValidationInterceptor(2, plugin, null))
		}
		3->{
			plugin as PlainTextSupport
			client.requestPipeline.intercept(ClientStages.renderRequest, PlainTextInterceptor(plugin, null, 0))
			client.responsePipeline.intercept(ClientStages.transformResponse, PlainTextInterceptor(plugin, null, 1))
		}
		4->{
			// The redirect interceptor joins the SendPlugin's interceptor list, not a pipeline
			// phase, and a result that is not a SendPlugin fails the cast.
			plugin as RedirectSupport
			(ClientPlugins.sendPlugin(client) as SendPlugin).interceptors.add(SendInterceptor(plugin, client, null, 1))
		}
		5->{
			plugin as ClientRequestHook
			client.requestPipeline.intercept(ClientStages.beforeRequest, ClientRequestInterceptor(client, null))
		}
		6->{
			plugin as SendPolicy
			(ClientPlugins.sendPlugin(client) as SendPlugin).interceptors.add(SendPolicyInterceptor(plugin, client, null))
		}
		7->{
			plugin as SendPlugin
			client.requestPipeline.intercept(ClientStages.sendRequest, SendInterceptor(plugin, client, null, 2))
		}
		else->{
			plugin as UserAgentSupport
			client.requestPipeline.intercept(ClientStages.requestState, RequestSetupInterceptor(1, plugin, null))
		}
	}
}
companion object{
	@JvmStatic
	suspend fun followRedirects(sender: HttpSender, context: RequestContext, origin: ClientCall, client: NetworkClient): ClientCall {
		// A non-redirect status returns origin with no event raised and no new request sent.
		if (!RedirectUtils.isRedirect(origin.getResponse().getStatus())) {
			return origin
		}
		var call = origin
		var requestBuilder = context
		val originProtocol = origin.getRequest().getUrl().protocol
		val url = origin.getRequest().getUrl()
		// authority of the original request: user info, host and a port that differs from the scheme's default
		val authority = StringBuilder()
		val userInfo = StringBuilder()
		val user = url.user.value
		val password = url.password.value
		if (user != null) {
			userInfo.append(user)
			if (password != null) {
				userInfo.append(':')
				userInfo.append(password)
			}
			userInfo.append("@")
		}
		authority.append(userInfo.toString())
		val port = url.specifiedPort
		val host = url.host
		// With defaultPort 80, a specified port of 8080 gives host:8080, while 0 or 80 gives the
		// host alone; port is nonzero inside this branch, so the fallback is never taken.
		if (port != 0 && port != url.protocol.defaultPort) {
			authority.append(StringBuilder().append(host).append(':').append(port.takeUnless { it == 0 } ?: url.protocol.defaultPort).toString())
		} else {
			authority.append(host)
		}
		val originAuthority = authority.toString()

		// Each hop copies the previous hop's request, not context, so a removed header stays
		// removed on later hops.
		do {
			call.getResponse()
			client.monitor.raise(RedirectSupport.REDIRECT_EVENT)
			val location = call.getResponse().getHeaders().get("Location")
			val logger = RedirectUtils.logger
			logger.log("Received redirect response to $location for request ${context.url}")
			val current = RequestContext()
			val previous = requestBuilder
			current.method = previous.method
			current.copy(previous)
			// Query parameters are cleared before Location is applied, so none carry over from the
			// previous URL.
			val currentUrl = current.url
			(currentUrl.parameters.builder as ParameterStore).clear()
			if (location != null) {
				UrlUtils.setLocation(currentUrl, location)
			}

			// The check uses the origin scheme: once the chain starts on https or wss, any hop to
			// another scheme ends it and returns the last redirect response.
			val originScheme = originProtocol.name
			if (originScheme == "https" || originScheme == "wss") {
				val currentScheme = currentUrl.protocol.name
				if (currentScheme != "https" && currentScheme != "wss") {
					logger.log("Can not redirect ${context.url} because of security downgrade")
					return call
				}
			}
			// Authority is compared with the origin's, not the previous hop's.
			if (originAuthority != AuthorityUtils.authority(currentUrl)) {
				(current.headers.values as MutableMap<String, Any?>).remove("Authorization")
				logger.log("Removing Authorization header from redirect for ${context.url}")
			}
			requestBuilder = current
			call = sender.execute(current)
		} while (RedirectUtils.isRedirect(call.getResponse().getStatus()))
		return call
	}
}

}
